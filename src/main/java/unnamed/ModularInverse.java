/*
 * Computes z as the inverse of x modulo p, with all three held as little-endian arrays of 32-bit
 * words, using a binary extended Euclidean algorithm. u starts as x and v as p. Each round
 * subtracts the smaller from the larger and strips trailing zero bits, while the coefficients x1
 * and x2, each with an extra top word x1v0 or x2v0, are updated the same way modulo p. It stops
 * when u or v reaches one, and copyOrNegate brings the matching coefficient into range.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;

public abstract class ModularInverse
{
    /**
     * Strips all trailing zero bits from u and halves v modulo p once per bit removed. An odd v
     * first gets p added or subtracted so the shift is exact, which relies on p being odd. With u
     * = 12, two bits go and v is halved twice.
     */
    public static int modReduceStep(int[] p, int[] u, int uLen, int[] v, int v0)
    {
        int pLen = p.length;

        int shifts = 0;
        while (u[0] == 0)
        {
            Nat.shiftDownWord(uLen, u, 0);
            shifts += 32;
        }

        int trailingZeros = trailingZeros(u[0]);
        if (trailingZeros > 0)
        {
            Nat.shiftDownBits(uLen, u, trailingZeros, 0);
            shifts += trailingZeros;
        }

        for (int i = 0; i < shifts; ++i)
        {
            if ((v[0] & 1) != 0)
            {
                v0 += v0 < 0
                    ?   Nat.addTo(pLen, p, v)
                    :   Nat.subFrom(pLen, p, v);
            }

            Nat.shiftDownBit(pLen, v, v0);
        }

        return v0;
    }

    public static void copyOrNegate(int[] p, int sign, int[] src, int[] dst)
    {
        int pLen = p.length;

        if (sign < 0)
        {
            Nat.add(pLen, src, p, dst);
        }
        else
        {
            System.arraycopy(src, 0, dst, 0, pLen);
        }
    }

    public static void modInverse(int[] p, int[] x, int[] z)
    {
        int pLen = p.length;
        if (Nat.isZero(pLen, x))
        {
            throw new IllegalArgumentException("'x' cannot be 0");
        }
        if (Nat.isOne(pLen, x))
        {
            System.arraycopy(x, 0, z, 0, pLen);
            return;
        }

        int[] u = Nat.copy(pLen, x);

        int[] x1 = Nat.create(pLen);
        x1[0] = 1;
        int x1v0 = 0;

        if ((u[0] & 1) == 0)
        {

        x1v0 = modReduceStep(p, u, pLen, x1, x1v0);
        }

        if (Nat.isOne(pLen, u))
        {
            copyOrNegate(p, x1v0, x1, z);
            return;
        }

        int[] v = Nat.copy(pLen, p);

        int[] x2 = Nat.create(pLen);
        int x2v0 = 0;

        int uvLen = pLen;

        for (;;)
        {
            while ((u[uvLen - 1] | v[uvLen - 1]) == 0)
            {
                --uvLen;
            }

            if (Nat.gte(uvLen, u, v))
            {
                Nat.subFrom(uvLen, v, u);
                // Mirrors u -= v on the coefficients, keeping x1 times x congruent to u modulo p.
                x1v0 += Nat.subFrom(pLen, x2, x1) - x2v0;
                x1v0 = modReduceStep(p, u, uvLen, x1, x1v0);
                if (Nat.isOne(uvLen, u))
                {
                    copyOrNegate(p, x1v0, x1, z);
                    break;
                }
            }
            else
            {
                Nat.subFrom(uvLen, u, v);
                x2v0 += Nat.subFrom(pLen, x1, x2) - x1v0;
                x2v0 = modReduceStep(p, v, uvLen, x2, x2v0);
                if (Nat.isOne(uvLen, v))
                {
                    copyOrNegate(p, x2v0, x2, z);
                    break;
                }
            }
        }
    }

    public static int trailingZeros(int i)
    {
        int n = 0;
        while ((i & 1) == 0)
        {
            i >>>= 1;
            ++n;
        }
        return n;
    }
}
