package unnamed;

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
        return ArrayUtils.cloneArray(data);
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
        return ArrayUtils.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Built from both compared fields, so entries that are equal hash alike.
        return sequence ^ ArrayUtils.hashCode(data);
    }

    // The third argument is not used.
    public DataEntry(byte[] data, int sequence, int offset) {
        this.data = ArrayUtils.cloneArray(data);
        this.sequence = sequence;
    }
}
