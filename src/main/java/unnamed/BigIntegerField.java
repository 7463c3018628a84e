/*
 * Implements the Bouncy Castle FiniteField interface as a field of dimension one whose
 * characteristic is the wrapped BigInteger. Equality and hashing follow that value, so two
 * instances over the same number are interchangeable.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.field.FiniteField;

public class BigIntegerField implements FiniteField {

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
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public BigInteger getCharacteristic() {
        return value;
    }

    @Override
    public int getDimension() {
        // A constant 1: the field has no extension degree beyond its base.
        return 1;
    }
}
