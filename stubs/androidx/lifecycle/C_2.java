// Stand-in for androidx.lifecycle's observable value holder.
package androidx.lifecycle;

public class C_2 {
}
