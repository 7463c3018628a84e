package unnamed;

import java.math.BigInteger;

public class GlvMultiplier extends ScalarMultiplier {
    public final Curve curve;
    public final GlvEndomorphism endomorphism;

    /**
     * The group order is required because every scalar is reduced by it before decomposition.
     */
    public GlvMultiplier(Curve curve, GlvEndomorphism glvEndomorphism) {
        if (curve == null || curve.getOrder() == null) {
            throw new IllegalArgumentException("Need curve with known group order");
        }
        this.curve = curve;
        this.endomorphism = glvEndomorphism;
    }

    @Override
    public CurvePoint multiplyPoint(CurvePoint point, BigInteger k) {
        if (!this.curve.equalsCurve(point.getCurve())) {
            throw new IllegalStateException();
        }
        BigInteger scalar = point.getCurve().getOrder();
        // BigInteger.mod never returns a negative value, so negative k is accepted: with order 7,
        // k = -3 becomes 4.
        BigInteger k2 = k.mod(scalar);
        BigInteger[] ab = this.endomorphism.decomposeScalar(k2);
        BigInteger k1 = ab[0];
        BigInteger k12 = ab[1];
        PointMap identityPoint = this.endomorphism.getPointMap();
        // If the map is efficient it is passed through. Otherwise the mapped point is computed
        // here and goes in as the second base.
        if (this.endomorphism.hasEfficientPointMap()) {
            return EcMath.twinMultiplyEndomorphism(point, k1, identityPoint, k12);
        }
        return EcMath.twinMultiplyWnaf(point, k1, identityPoint.map(point), k12);
    }
}
