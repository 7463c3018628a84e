/*
 * Holds a byte payload with a sequence number, copying the array on construction and again in
 * getData so later changes to a caller's array do not touch the stored copy; two entries are equal
 * only when both the sequence and the byte content match.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public class DataEntry {
    public byte[] data;
    public int sequence;

    public DataEntry(byte[] data, int sequence) {
        this(data, sequence, -1);
    }

    public int getSequence() {
        return sequence;
    }

    public byte[] getData() {
        return Arrays.clone(data);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataEntry)) {
            return false;
        }
        DataEntry other = (DataEntry) o;
        if (other.sequence != sequence) {
            return false;
        }
        return Arrays.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Combines the same two values that equals compares, so equal entries hash alike.
        return sequence ^ Arrays.hashCode(data);
    }

    // The third argument is not used.
    public DataEntry(byte[] data, int sequence, int offset) {
        this.data = Arrays.clone(data);
        this.sequence = sequence;
    }
}
