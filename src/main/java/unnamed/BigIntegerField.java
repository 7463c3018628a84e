package unnamed;

import java.math.BigInteger;

public class BigIntegerField implements ValueField {

    /**
     * Must be non-null, since equals and hashCode dereference it.
     */
    public final BigInteger value;

    public BigIntegerField(BigInteger value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BigIntegerField)) {
            return false;
        }
        BigIntegerField that = (BigIntegerField) o;
        // Equality is by numeric value, through BigInteger.equals.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int getType() {
        return 1;
    }
}
