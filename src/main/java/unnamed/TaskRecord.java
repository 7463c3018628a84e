/*
 * Mutable record of a task's name, state, kind, start time and end time. It is built directly or
 * from attribute fields 0 to 4, in that order.
 */
package unnamed;

public class TaskRecord {

    public String name;

    public int state;

    public int kind;

    public long startTime;

    public long endTime;

    /**
     * Leaves every field at its default: a null name and zeros, so isActive and isPrimary both
     * return false.
     */
    public TaskRecord() {

    }

    public TaskRecord(String name, int state, int kind, long startTime,
            long endTime) {
        this.name = name;
        this.state = state;
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static final TaskRecord fromRecord(AttributeReader reader) {
        String name = reader.getString(0);
        int state = reader.getInt(1);
        int kind = reader.getInt(2);
        long startTime = reader.getLong(3);
        long endTime = reader.getLong(4);
        return new TaskRecord(name, state, kind, startTime, endTime);
    }

    public String getName() {
        return name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isActive() {
        // Only state 1 counts as active; any other value, including the default 0, is inactive.
        return state == 1;
    }

    public boolean isPrimary() {
        // Only kind 1 counts as primary; any other value is not.
        return kind == 1;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
