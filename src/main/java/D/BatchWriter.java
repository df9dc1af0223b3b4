/*
 * Collects set mutations in memory and sends them all in one client write when commit is called.
 * Each set checks the reference, then the committed flag, then parses the data into a SetMutation.
 * After commit the batch is spent, and every further set or commit throws IllegalStateException.
 */
package D;

import K6.DocumentRef;
import K6.MergeMode;

import N6.ParsedData;

import R6.Mutation;
import R6.SetMutation;
import R6.WritePrecondition;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;

/** A write batch: collects mutations, then commit applies them all or none. */
public final class BatchWriter {
    public final FirebaseFirestore firestore;
    public final ArrayList<Mutation> mutations = new ArrayList<>();
    /**
     * Becomes true on the first commit and never resets, so a batch can be committed only once.
     */
    private boolean committed;

    public BatchWriter(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public BatchWriter set(DocumentRef ref, Map<String, Object> data, MergeMode mode) {
        // The reference is checked before the committed flag, so a foreign reference fails even on
        // a spent batch.
        firestore.checkReference(ref);
        verifyNotCommitted();
        final ParsedData parsed = firestore.dataReader.parseSetData(data);
        // The mask comes from the merge mode, for example null for OVERWRITE; the precondition is
        // NONE, so the write does not require the document to exist.
        mutations.add(new SetMutation(ref.key, parsed.data, mode.mask(parsed), WritePrecondition.NONE, parsed.transforms));
        return this;
    }

    public Task<Void> commit() {
        verifyNotCommitted();
        // The flag is set before the write starts, so a second commit throws even if the first
        // write later fails.
        committed = true;
        return firestore.client.write(mutations);
    }
}
