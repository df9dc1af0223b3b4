// Stand-in for androidx.lifecycle's observable value holder: it keeps a value and gives each new one to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

public class MutableLiveData {
    private final Set<Consumer<Object>> observers = new LinkedHashSet<>();
    private Object value;
    private boolean hasValue;

    /** Adds an observer, which is given the current value at once if there is one. */
    public void observeForever(Consumer<Object> observer) {
        if (observers.add(observer) && hasValue) {
            observer.accept(value);
        }
    }

    public void removeObserver(Consumer<Object> observer) {
        observers.remove(observer);
    }

    /**
     * Any thread may call this here, unlike androidx.lifecycle, which throws off the main thread.
     */
    public void setValue(Object value) {
        this.value = value;
        hasValue = true;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    public Object getValue() {
        return value;
    }
}
