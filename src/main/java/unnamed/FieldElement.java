package unnamed;

import java.math.BigInteger;

/**
 * An element of a finite field, with the operations the SM2 field element supplies.
 */
public abstract class FieldElement {

    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement square();

    public abstract FieldElement twice();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract boolean isOdd();

    /**
     * Base of the elements of prime fields.
     */
    public abstract static class Base extends FieldElement {
    }
}
