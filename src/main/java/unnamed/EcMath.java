/*
 * Elliptic-curve arithmetic helpers built on Bouncy Castle points. Scalar products come either
 * from a plain double-and-add loop or, for a*P + b*Q, from window-NAF digit strings. The
 * precomputed odd multiples for those digits are combined by sumWnaf, which both twin methods call
 * as their last step. scaleBatch inverts a run of field elements with a single inversion, and the
 * remaining methods check curves, points and field dimension.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.WNafPreCompInfo;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.math.field.FiniteField;

public class EcMath {

    /**
     * Rejects a point from another curve; otherwise it returns the point rebuilt through the
     * curve's importPoint. No addition happens here.
     */
    public static ECPoint addValidated(ECCurve curve, ECPoint co1) {
        if (!curve.equals(co1.getCurve())) {
            throw new IllegalArgumentException("ECPoint must be on the same curve");
        }

        return curve.importPoint(co1);
    }

    /**
     * Returns the point unchanged, so the check can wrap an expression inline.
     */
    public static ECPoint requireValid(ECPoint co1) {
        if (!co1.isValid()) {
            throw new IllegalStateException("Invalid result");
        }

        return co1;
    }

    /**
     * Binary method for ECPoint multiplication
     */
    public static ECPoint multiply(ECPoint p, BigInteger k) {
        // Double-and-add on the magnitude, with the sign applied once at the end. For k = 5
        // (binary 101), bit 0 sets q = P, step 1 doubles to 2P and skips, and step 2 doubles to 4P
        // and adds, giving 5P. k = 0 has bit length 0 and yields infinity.
        BigInteger x = k.abs();

        ECPoint q = p.getCurve().getInfinity();

        int t = x.bitLength();
        if (t > 0) {
            if (x.testBit(0)) {
                q = p;
            }
            for (int i = 1; i < t; i++) {
                p = p.twice();
                if (x.testBit(i)) {
                    q = q.add(p);
                }
            }
        }

        return k.signum() < 0 ? q.negate() : q;
    }

    /**
     * Computes the ECPoint combination (sum) a * P + b * Q.
     *
     * @param p The first curve point parameter.
     * @param a The first curve point scalar.
     * @param q The second curve point parameter.
     * @param b The second curve point scalar.
     * @return a * P + b * Q
     */
    public static ECPoint twinMultiplyWnaf(ECPoint p, BigInteger a, ECPoint q, BigInteger b) {
        // Signs are taken out before the scalars become absolute. They are then handled by
        // swapping each point's positive and negated tables, so a digit d of |a| looks up d*(-P)
        // when a is negative.
        boolean negA = a.signum() < 0;
        boolean negB = b.signum() < 0;

        a = a.abs();
        b = b.abs();

        // Window widths follow each scalar's bit length but are clamped to 2..16.
        int widthA = Math.max(2, Math.min(16, WNafUtil.getWindowSize(a.bitLength())));
        int widthB = Math.max(2, Math.min(16, WNafUtil.getWindowSize(b.bitLength())));

        // Passing true also builds the negated multiples that getPreCompNeg reads below.
        WNafPreCompInfo wnfP = WNafUtil.precompute(p, widthA, true);
        WNafPreCompInfo wnfQ = WNafUtil.precompute(q, widthB, true);

        ECPoint[] preCompA = negA ? wnfP.getPreCompNeg() : wnfP.getPreComp();
        ECPoint[] preCompB = negB ? wnfQ.getPreCompNeg() : wnfQ.getPreComp();

        ECPoint[] preCompNegA = negA ? wnfP.getPreComp() : wnfP.getPreCompNeg();
        ECPoint[] preCompNegB = negB ? wnfQ.getPreComp() : wnfQ.getPreCompNeg();

        byte[] wnafA = WNafUtil.generateWindowNaf(widthA, a);
        byte[] wnafB = WNafUtil.generateWindowNaf(widthB, b);

        return sumWnaf(preCompA, preCompNegA, wnafA, preCompB, preCompNegB, wnafB);
    }

    /**
     * Computes the ECPoint combination (sum) a * P + b * eq(P).
     *
     * @param p  The curve point parameter.
     * @param a  The first curve point scalar.
     * @param eq The endomorphism applied to P.
     * @param b  The second curve point scalar.
     * @return a * P + b * eq(P)
     */
    public static ECPoint twinMultiplyEndomorphism(ECPoint p, BigInteger a, ECPointMap eq, BigInteger b) {
        boolean negA = a.signum() < 0;
        boolean negB = b.signum() < 0;

        a = a.abs();
        b = b.abs();

        // One shared width is taken from the longer scalar, because the table for eq(P) is derived
        // from P's table and so must match it.
        int width = Math.max(2, Math.min(16, WNafUtil.getWindowSize(Math.max(a.bitLength(), b.bitLength()))));

        // P's table must exist before precomputeWithPointMap runs, since that call reads it to map
        // each entry into Q's table.
        WNafUtil.precompute(p, width, true);
        ECPoint q = eq.map(p);
        WNafUtil.precomputeWithPointMap(q, eq, WNafUtil.getWNafPreCompInfo(p), true);

        WNafPreCompInfo wnfP = WNafUtil.getWNafPreCompInfo(p);
        WNafPreCompInfo wnfQ = WNafUtil.getWNafPreCompInfo(q);

        ECPoint[] preCompA = negA ? wnfP.getPreCompNeg() : wnfP.getPreComp();
        ECPoint[] preCompB = negB ? wnfQ.getPreCompNeg() : wnfQ.getPreComp();

        ECPoint[] preCompNegA = negA ? wnfP.getPreComp() : wnfP.getPreCompNeg();
        ECPoint[] preCompNegB = negB ? wnfQ.getPreComp() : wnfQ.getPreCompNeg();

        byte[] wnafA = WNafUtil.generateWindowNaf(width, a);
        byte[] wnafB = WNafUtil.generateWindowNaf(width, b);

        return sumWnaf(preCompA, preCompNegA, wnafA, preCompB, preCompNegB, wnafB);
    }

    /**
     * Scans two wNAF digit strings together from the most significant end, padding the shorter one
     * with zeros. Digits are odd, so |d| >>> 1 picks the table slot: 1 gives 0, 3 gives 1, 5 gives
     * 2. Runs of positions where both digits are zero are counted and applied as one timesPow2
     * before the next twicePlus, which computes 2*acc + r. A run at the low end is applied on
     * return.
     */
    public static ECPoint sumWnaf(ECPoint[] preCompP, ECPoint[] preCompNegP, byte[] wnafP,
                                ECPoint[] preCompQ, ECPoint[] preCompNegQ, byte[] wnafQ) {
        int len = Math.max(wnafP.length, wnafQ.length);

        ECPoint infinity = preCompP[0].getCurve().getInfinity();

        ECPoint acc = infinity;

        int zeroes = 0;

        for (int i = len - 1; i >= 0; --i) {
            int wiP = i < wnafP.length ? wnafP[i] : 0;
            int wiQ = i < wnafQ.length ? wnafQ[i] : 0;

            if ((wiP | wiQ) == 0) {
                ++zeroes;
                continue;
            }

            ECPoint r = infinity;
            if (wiP != 0) {
                int nP = Math.abs(wiP);
                ECPoint[] tableP = wiP < 0 ? preCompNegP : preCompP;
                r = r.add(tableP[nP >>> 1]);
            }
            if (wiQ != 0) {
                int nQ = Math.abs(wiQ);
                ECPoint[] tableQ = wiQ < 0 ? preCompNegQ : preCompQ;
                r = r.add(tableQ[nQ >>> 1]);
            }

            if (zeroes > 0) {
                acc = acc.timesPow2(zeroes);
                zeroes = 0;
            }

            acc = acc.twicePlus(r);
        }

        return zeroes > 0 ? acc.timesPow2(zeroes) : acc;
    }

    /**
     * Montgomery batch inversion, in place, over values[scaleOff .. scaleOff+scaleBatchSize-1],
     * with a single invert call. Prefix products are kept and the full product (times scale, if
     * given) is inverted. The loop then walks back, peeling off one factor per step, so each entry
     * becomes 1/(v*scale). With entries a, b and scale s: u = 1/(abs), b's slot gets a*u = 1/(bs),
     * and u becomes 1/(as) for a's slot. scaleBatchSize must be at least 1.
     */
    public static void scaleBatch(FieldElement[] values, int scaleOff, int scaleBatchSize, FieldElement scale) {
        FieldElement[] scales = new FieldElement[scaleBatchSize];
        scales[0] = values[scaleOff];
        for (int i = 1; i < scaleBatchSize; i++) {
            scales[i] = scales[i - 1].multiply(values[scaleOff + i]);
        }
        int off = scaleBatchSize - 1;
        if (scale != null) {
            scales[off] = scales[off].multiply(scale);
        }

        FieldElement u = scales[off].invert();
        while (off > 0) {
            int previous = off - 1;
            // tmp keeps the old value, because u must be multiplied by it after the slot is
            // overwritten.
            FieldElement tmp = values[scaleOff + off];
            values[scaleOff + off] = scales[previous].multiply(u);
            u = u.multiply(tmp);
            off = previous;
        }
        values[scaleOff] = u;
    }

    /**
     * True when the curve's field has dimension 1, as prime fields do.
     */
    public static boolean isSpecialCurve(ECCurve c) {
        return isFieldType1(c.getField());
    }

    public static boolean isFieldType1(FiniteField field) {
        return field.getDimension() == 1;
    }

}
