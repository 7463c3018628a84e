/*
 * Multiplies an elliptic-curve point by a scalar through a GLV endomorphism: the scalar is split
 * into two shorter parts, and the result is computed as one joint sum of two multiplications, one
 * on the point and one on its image under the endomorphism's map, with the route chosen by whether
 * that map is efficient.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.endo.GLVEndomorphism;

public class GlvMultiplier extends ScalarMultiplier {
    public final ECCurve curve;
    public final GLVEndomorphism endomorphism;

    public GlvMultiplier(ECCurve curve, GLVEndomorphism glvEndomorphism) {
        if (curve == null || curve.getOrder() == null) {
            throw new IllegalArgumentException("Need curve with known group order");
        }
        this.curve = curve;
        this.endomorphism = glvEndomorphism;
    }

    @Override
    public ECPoint multiplyPoint(ECPoint point, BigInteger k) {
        if (!this.curve.equals(point.getCurve())) {
            throw new IllegalStateException();
        }
        BigInteger scalar = point.getCurve().getOrder();
        // Reducing modulo the group order gives a value in [0, n) even for negative or oversized
        // k, e.g. k = n + 5 becomes 5.
        BigInteger k2 = k.mod(scalar);
        BigInteger[] ab = this.endomorphism.decomposeScalar(k2);
        BigInteger k1 = ab[0];
        BigInteger k12 = ab[1];
        ECPointMap identityPoint = this.endomorphism.getPointMap();
        if (this.endomorphism.hasEfficientPointMap()) {
            return EcMath.twinMultiplyEndomorphism(point, k1, identityPoint, k12);
        }
        return EcMath.twinMultiplyWnaf(point, k1, identityPoint.map(point), k12);
    }
}
