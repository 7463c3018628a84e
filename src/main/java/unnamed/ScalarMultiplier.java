/*
 * Base for elliptic-curve point multiplication. A zero scalar or an infinity point returns the
 * curve's infinity. Otherwise the point is multiplied by |k| through the subclass's multiplyPoint,
 * negated for negative k, and checked in finalizePoint.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;

public abstract class ScalarMultiplier implements ECMultiplier {
    public ScalarMultiplier() {
    }

    @Override
    public ECPoint multiply(final ECPoint p, final BigInteger k) {
        final int sign = k.signum();
        if(sign != 0 && !p.isInfinity()) {
            ECPoint positive = this.multiplyPoint(p, k.abs());
            // For example, k = -5 computes 5P and then returns -(5P).
            ECPoint result = sign > 0?positive: positive.negate();
            return this.finalizePoint(result);
        } else {
            return p.getCurve().getInfinity();
        }
    }

    public abstract ECPoint multiplyPoint(ECPoint point, BigInteger scalar);

    public ECPoint finalizePoint(final ECPoint p) {
        EcMath.requireValid(p);
        return p;
    }
}
