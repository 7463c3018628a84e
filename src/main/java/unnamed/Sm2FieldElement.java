/*
 * Represents an element of the field modulo the SM2 curve prime as eight 32-bit limbs. Each
 * arithmetic method hands the limbs to P256Field or Nat256 and wraps a freshly allocated result
 * buffer, so operands are never modified. Equality and hashing work on the raw limbs. sqrt raises
 * the value to a fixed power through a square-and-multiply chain, then squares the candidate and
 * compares it with the input before returning it.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.gm.SM2P256V1Curve;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

/**
 * Element of the SM2 prime field, stored as int limbs. The arithmetic is done by P256Field and
 * Nat256.
 */
public class Sm2FieldElement
        extends FieldElement.Base {
    /**
     * The field prime q of Bouncy Castle's SM2 curve; getFieldSize and hashCode derive from it.
     */
    public static final BigInteger MODULUS = SM2P256V1Curve.q;
    /**
     * Eight ints in Nat256 layout, as hashCode reads them.
     */
    public int[] limbs;


    public Sm2FieldElement(BigInteger x)
    {
        // Only 0 <= x < MODULUS is accepted. Null, negative or too-large values throw
        // IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SM2P256V1FieldElement");
        }

        this.limbs = P256Field.fromBigInteger(x);
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        // The result goes into a fresh buffer, which the int[] constructor wraps without copying.
        int[] z = Nat256.create();
        P256Field.add(limbs, ((Sm2FieldElement)b).limbs, z);
        return new Sm2FieldElement(z);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat256.toBigInteger(limbs);
    }

    @Override
    public int getFieldSize()
    {
        return MODULUS.bitLength();
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        int[] z = Nat256.create();
        P256Field.multiply(limbs, ((Sm2FieldElement)b).limbs, z);
        return new Sm2FieldElement(z);
    }

    @Override
    public FieldElement square()
    {
        int[] z = Nat256.create();
        P256Field.square(limbs, z);
        return new Sm2FieldElement(z);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof Sm2FieldElement))
        {
            return false;
        }

        Sm2FieldElement other = (Sm2FieldElement)o;

        return Nat256.eq(this.limbs, other.limbs);
    }

    @Override
    public FieldElement twice()
    {
        // Doubling is done by adding the limbs to themselves.
        int[] z = Nat256.create();
        P256Field.add(limbs, limbs, z);
        return new Sm2FieldElement(z);
    }

    @Override
    public FieldElement invert()
    {
        int[] z = Nat256.create();
        // The inverse comes from ModularInverse against P256Field.P and is written into a fresh
        // buffer.
        ModularInverse.modInverse(P256Field.P, this.limbs, z);
        return new Sm2FieldElement(z);
    }

    /**
     * return a sqrt root - the routine verifies that the calculation returns the right value - if
     * none exists it returns null.
     */
    @Override
    public FieldElement sqrt()
    {
        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned as this, with no computation.
        if (Nat256.isOne(x) || Nat256.isZero(x))
        {
            return this;
        }

        // Builds x raised to 2^k - 1 for growing k. For example, x2 = x^3 = x^(2^2-1), x4 =
        // x2^(2^2)*x2 = x^15, and x6 = x4^(2^2)*x2 = x^63. The later steps follow the same pattern
        // to reach 12, 24, 30, 31 and 62.
        int[] x2 = Nat256.create();
        P256Field.square(x, x2);
        P256Field.multiply(x2, x, x2);

        int[] x4 = Nat256.create();
        P256Field.squareN(x2, 2, x4);
        P256Field.multiply(x4, x2, x4);

        int[] x6 = Nat256.create();
        P256Field.squareN(x4, 2, x6);
        P256Field.multiply(x6, x2, x6);

        // Buffers are reused once their value is spent: x12 takes x2's array, x30 takes x12's, x31
        // takes x6's, t1 takes x24's and x62 takes x30's. Reordering these steps would overwrite
        // values still needed.
        int[] x12 = x2;
        P256Field.squareN(x6, 6, x12);
        P256Field.multiply(x12, x6, x12);

        int[] x24 = Nat256.create();
        P256Field.squareN(x12, 12, x24);
        P256Field.multiply(x24, x12, x24);

        int[] x30 = x12;
        P256Field.squareN(x24, 6, x30);
        P256Field.multiply(x30, x6, x30);

        int[] x31 = x6;
        P256Field.square(x30, x31);
        P256Field.multiply(x31, x, x31);

        int[] t1 = x24;
        P256Field.squareN(x31, 31, t1);
        int[] x62 = x30;
        P256Field.multiply(t1, x31, x62);

        // From here t1 accumulates the final exponent, alternating runs of squarings with
        // multiplications by the precomputed powers x62, x4 and x.
        P256Field.squareN(t1, 32, t1);
        P256Field.multiply(t1, x62, t1);

        P256Field.squareN(t1, 62, t1);
        P256Field.multiply(t1, x62, t1);

        P256Field.squareN(t1, 4, t1);
        P256Field.multiply(t1, x4, t1);

        P256Field.squareN(t1, 32, t1);
        P256Field.multiply(t1, x, t1);

        P256Field.squareN(t1, 62, t1);

        // Square the candidate root to verify it
        int[] check = x4;
        // check reuses x4's buffer, which no later step reads.
        P256Field.square(t1, check);

        return Nat256.eq(x, check) ? new Sm2FieldElement(t1) : null;
    }

    @Override
    public int hashCode()
    {
        // Combines the modulus hash with the hash of all eight limbs. Equal limbs give equal
        // hashes, matching equals.
        return MODULUS.hashCode() ^ Arrays.hashCode(limbs, 0, 8);
    }

    @Override
    public boolean isZero()
    {
        return Nat256.isZero(limbs);
    }

    @Override
    public boolean isOne()
    {
        return Nat256.isOne(limbs);
    }

    @Override
    public boolean isOdd()
    {
        // Odd when bit 0 of the value, the lowest bit of limb 0, is set.
        return Nat256.getBit(limbs, 0) == 1;
    }

    public Sm2FieldElement()
    {
        // The zero element, in a fresh buffer.
        this.limbs = Nat256.create();
    }

    public Sm2FieldElement(int[] limbs)
    {
        // Stores the array as given, with no copy and no range check.
        this.limbs = limbs;
    }
}
