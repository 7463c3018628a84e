/*
 * Maps a characteristic to a FiniteField, reusing the shared GF2 and GF3 instances for 2 and 3.
 * Any other value of at least 2 gets a new BigIntegerField.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.field.FiniteField;

public abstract class FieldFactory
{
    public static final FiniteField GF2 = new BigIntegerField(BigInteger.valueOf(2));
    public static final FiniteField GF3 = new BigIntegerField(BigInteger.valueOf(3));

    public static FiniteField fieldOf(BigInteger characteristic)
    {
        int bits = characteristic.bitLength();
        if (characteristic.signum() <= 0 || bits < 2)
        {
            throw new IllegalArgumentException("'characteristic' must be >= 2");
        }
        // With 0, 1 and negative values rejected above, a bitLength below 3 can only mean 2 or 3.
        // For example, 3 has bitLength 2.
        if (bits < 3)
        {
            switch (characteristic.intValue())
            {
            case 2:
                return GF2;
            case 3:
                return GF3;
            }
        }

        return new BigIntegerField(characteristic);
    }
}
