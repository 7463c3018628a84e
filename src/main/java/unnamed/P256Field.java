/*
 * Does arithmetic modulo P on 256-bit numbers held as eight 32-bit words, least significant word
 * first. Operations expect inputs in [0, P) and keep results there with at most one correction.
 * incrementOne subtracts P and decrementOne adds P, each through fixed word-level additions.
 * multiply, square and squareN form a 16-word product with Nat256. reduceExt then folds the upper
 * words down and passes its last carry word to addWordAndCarry.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public class P256Field
{
    /**
     * Read from the words, P = 2^256 - 2^224 - 2^96 + 2^64 - 1, so 2^256 - P = 2^224 + 2^96 - 2^64
     * + 1.
     */
    final public static int[] P =
            { 0xffffffff, 0xffffffff, 0x00000000, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff,
                    0xfffffffe };
    final public static int[] pReduction = { 0x00000001, 0x00000000, 0xfffffffe, 0x00000001,
            0x00000001, 0xfffffffe, 0x00000000, 0x00000002, 0xfffffffe, 0xfffffffd, 0x00000003,
            0xfffffffe, 0xffffffff, 0xffffffff, 0x00000000, 0xfffffffe };

    public static void add(int[] x, int[] y, int[] z)
    {
        // A carry means the sum reached 2^256. Otherwise the full compare runs only when the top
        // word is at least 0xfffffffe, P's top word, because a smaller top word already proves z <
        // P. With x and y below P the sum is below 2P, so one subtraction is enough.
        if (Nat256.add(x, y, z) != 0 || (z[7] >>> 1) >= 0x7fffffff && Nat256.gte(z, P))
        {
            incrementOne(z);
        }
    }

    // Folds a carry word x, worth x * 2^256, back into z modulo P.
    public static void addWordAndCarry(int x, int[] z)
    {
        long cprod = 0;

        long xURX = x & 0xFFFFFFFFL;

        if (x != 0)
        {
            // Adds x times (2^256 - P), which is congruent to x * 2^256. That is +x at words 0, 3
            // and 7 and -x at word 2. The signed >> 32 carries both positive carries and negative
            // borrows forward.
            long cur = (z[0] & 0xFFFFFFFFL) + xURX;
            z[0] = (int)cur;

            long c = (cur >> 32);

            if (c != 0)
            {
                cur = c + (z[1] & 0xFFFFFFFFL);
                z[1] = (int)cur;

                c = (cur >> 32);
            }

            cur = c + ((z[2] & 0xFFFFFFFFL) - xURX);
            z[2] = (int)cur;

            cur = (cur >> 32) + ((z[3] & 0xFFFFFFFFL) + xURX);
            z[3] = (int)cur;

            c = cur >> 32;

            if (c != 0)
            {
                cur = c + (z[4] & 0xFFFFFFFFL);
                z[4] = (int)cur;

                cur = (cur >> 32) + (z[5] & 0xFFFFFFFFL);
                z[5] = (int)cur;

                cur = (cur >> 32) + (z[6] & 0xFFFFFFFFL);
                z[6] = (int)cur;

                c = cur >> 32;
            }

            cur = c + ((z[7] & 0xFFFFFFFFL) + xURX);
            z[7] = (int)cur;

            cprod = cur >> 32;
        }

        // When x is 0, cprod stays 0 and only the compare with P can trigger the subtraction.
        if (cprod != 0 || z[7] >>> 1 >= 0x7fffffff && Nat256.gte(z, P))
        {
            incrementOne(z);
        }
    }

    // Adds P to x, modulo 2^256.
    public static void decrementOne(int[] x)
    {
        // This is the same pattern as incrementOne with the signs flipped: -1 at words 0, 3 and 7
        // and +1 at word 2.
        long cur = (x[0] & 0xFFFFFFFFL) - 1L;
        x[0] = (int)cur;

        long c = cur >> 32;
        if (c != 0)
        {
            cur = c + (x[1] & 0xFFFFFFFFL);
            x[1] = (int)cur;

            c = (cur >> 32);
        }

        cur = c + ((x[2] & 0xFFFFFFFFL) + 1L);
        x[2] = (int)cur;

        cur = (cur >> 32) + ((x[3] & 0xFFFFFFFFL) - 1L);
        x[3] = (int)cur;

        c = cur >> 32;
        if (c != 0)
        {
            cur = c + (x[4] & 0xFFFFFFFFL);
            x[4] = (int)cur;

            cur = (cur >> 32) + (x[5] & 0xFFFFFFFFL);
            x[5] = (int)cur;

            cur = (cur >> 32) + (x[6] & 0xFFFFFFFFL);
            x[6] = (int)cur;

            c = cur >> 32;
        }

        cur = c + ((x[7] & 0xFFFFFFFFL) - 1L);
        x[7] = (int)cur;
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat256.fromBigInteger(x);
        // One subtraction is enough, because a value below 2^256 minus P is below 2^256 - P, which
        // is smaller than P.
        if ((z[7] >>> 1) >= 0x7fffffff)
        {
            if (Nat256.gte(z, P))
            {
                Nat256.subFrom(P, z);
            }
        }

        return z;
    }

    // Subtracts P from x, modulo 2^256.
    public static void incrementOne(int[] x)
    {
        long cur = (x[0] & 0xFFFFFFFFL) + (1L);
        x[0] = (int)cur;

        long c = cur >> 32;
        if (c != 0L)
        {
            cur = c + (x[1] & 0xFFFFFFFFL);
            x[1] = (int)cur;

            c = cur >> 32;
        }

        // ~0L is -1, so together with the +1 at words 0, 3 and 7 this adds 2^256 - P. Dropping the
        // carry out of word 7 completes the subtraction.
        cur = c + ((x[2] & 0xFFFFFFFFL) + (~0L));
        x[2] = (int)cur;

        cur = (cur >> 32) + ((x[3] & 0xFFFFFFFFL) + (1L));
        x[3] = (int)cur;

        c = cur >> 32;
        if (c != 0)
        {
            cur = c + (x[4] & 0xFFFFFFFFL);
            x[4] = (int)cur;

            cur = (cur >> 32) + (x[5] & 0xFFFFFFFFL);
            x[5] = (int)cur;

            cur = (cur >> 32) + (x[6] & 0xFFFFFFFFL);
            x[6] = (int)cur;

            c = cur >> 32;
        }

        cur = c + ((x[7] & 0xFFFFFFFFL) + (1L));
        x[7] = (int)cur;
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] tt = Nat256.createExt();
        Nat256.mul(x, y, tt);
        reduceExt(tt, z);
    }

    // Adds two 16-word values, subtracting pReduction on overflow.
    public static void multiplyModOrder(int[] x, int[] y, int[] z)
    {
        // As in add, the top-word test guards the full 16-word compare. A carry past 2^512, or a
        // sum at or above pReduction, is corrected by a single subtraction.
        if (Nat.add(16, x, y, z) != 0
                || (z[15] >>> 1) >= 0x7fffffff && Nat.gte(16, z, pReduction))
        {
            Nat.subFrom(16, pReduction, z);
        }
    }

    public static void negate(int[] x, int[] z)
    {
        // Zero maps to zero, not to P - 0 = P, which would fall outside [0, P).
        if (Nat256.isZero(x))
        {
            Nat256.zero(z);
        }
        else
        {
            Nat256.sub(P, x, z);
        }
    }

    // Folds the 16-word value xx into the 8 words of z modulo P.
    public static void reduceExt(int[] xx, int[] z)
    {
        long t8 = xx[8] & 0xFFFFFFFFL;
        long t9 = xx[9] & 0xFFFFFFFFL;
        long t10 = xx[10] & 0xFFFFFFFFL;
        long t11 = xx[11] & 0xFFFFFFFFL;
        long t12 = xx[12] & 0xFFFFFFFFL;
        long t13 = xx[13] & 0xFFFFFFFFL;
        long t14 = xx[14] & 0xFFFFFFFFL;
        long t15 = xx[15] & 0xFFFFFFFFL;

        // Words t8 to t15 are multiples of 2^256 and higher. Each is rewritten using 2^256 ≡ 2^224
        // + 2^96 - 2^64 + 1 (mod P), and s0 to ss hold the sums that several output words share.
        long s0 = t10 + t11;
        long s1 = t13 + t14;
        long s2 = s1 + (t15 << 1);
        long s3 = t8 + t9 + s1;
        long ss = s0 + (t12 + t15) + s3;

        long cur = (xx[0] & 0xFFFFFFFFL) + ss + t13 + t14 + t15;
        z[0] = (int)cur;

        cur = (cur >> 32) + ((xx[1] & 0xFFFFFFFFL) + ss - t8 + t14 + t15);
        z[1] = (int)cur;

        cur = (cur >> 32) + ((xx[2] & 0xFFFFFFFFL) - s3);
        z[2] = (int)cur;

        cur = (cur >> 32) + ((xx[3] & 0xFFFFFFFFL) + ss - t9 - t10 + t13);
        z[3] = (int)cur;

        cur = (cur >> 32) + ((xx[4] & 0xFFFFFFFFL) + ss - s0 - t8 + t14);
        z[4] = (int)cur;

        cur = (cur >> 32) + ((xx[5] & 0xFFFFFFFFL) + s2 + t10);
        z[5] = (int)cur;

        cur = (cur >> 32) + ((xx[6] & 0xFFFFFFFFL) + t11 + t14 + t15);
        z[6] = (int)cur;

        cur = (cur >> 32) + ((xx[7] & 0xFFFFFFFFL) + ss + s2 + t12);
        z[7] = (int)cur;

        // The overflow above word 7 is worth that many times 2^256. addWordAndCarry folds it in
        // and makes the final subtraction of P if one is needed.
        addWordAndCarry((int)(cur >> 32), z);
    }

    // Doubles x modulo P.
    public static void reduceWord(int[] x, int[] z)
    {
        // shiftUpBit returns the bit pushed out of word 7, which is the carry at 2^256. For x < P
        // the doubled value is below 2P.
        if (Nat.shiftUpBit(8, x, 0, z) != 0 || (z[7] >>> 1) >= 0x7fffffff && Nat256.gte(z, P))
        {
            incrementOne(z);
        }
    }

    public static void square(int[] x, int[] z)
    {
        int[] tt = Nat256.createExt();
        Nat256.square(x, tt);
        reduceExt(tt, z);
    }

    public static void squareN(int[] x, int n, int[] z)
    {
        int[] tt = Nat256.createExt();
        Nat256.square(x, tt);
        reduceExt(tt, z);
        // The first squaring sits outside the loop, so n of 0 or less still squares once. With n =
        // 3 the result is x^8.
        while (--n > 0)
        {
            Nat256.square(z, tt);
            reduceExt(tt, z);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        // A borrow means x < y and z holds x - y + 2^256. Adding P modulo 2^256 leaves x - y + P,
        // which lies in [0, P).
        if (Nat256.sub(x, y, z) != 0)
        {
            decrementOne(z);
        }
    }
}
