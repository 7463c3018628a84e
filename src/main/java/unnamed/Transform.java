package unnamed;

/**
 * Holds translation, scale, skew and rotation values, which the setters fill from animators
 * sampled at a position. mapPoint then offsets a point by those values. A null animator leaves its
 * field unchanged, so values persist between calls until reset or the next setter.
 */
public class Transform {
   public float translateX;
   public float translateY;
   public float scaleX;
   public float scaleY;
   public float rotation;
   public float skew;

   // Adds the translation, the scale offset from the center and the skew-weighted rotation term to the point
   public void mapPoint(float x, float y, int width, int height, float[] point) {
      float pointX = point[0];
      float pointY = point[1];
      // Maps x and y from 0..1 onto -1..1: 0 becomes -1, 0.5 becomes 0 and 1 becomes 1.
      x = (x - 0.5F) * 2.0F;
      y = (y - 0.5F) * 2.0F;
      float resultX = pointX + this.translateX;
      float resultY = pointY + this.translateY;
      resultX += this.scaleX * x;
      resultY += this.scaleY * y;
      float rotationRadians = (float)Math.toRadians((double)this.rotation);
      float skewRadians = (float)Math.toRadians((double)this.skew);
      double angle = (double)rotationRadians;
      // Skew and rotation are in degrees and converted to radians. Example: rotation 0, skew 90
      // (about 1.5708 rad), width 100, x = 1, y = 0.5. The X term is 0, and resultY gains about
      // 157.08.
      resultX += (float)(-width * x * Math.sin(angle) - Math.cos(angle) * (double)(height * y)) * skewRadians;
      resultY = resultY
            + skewRadians
                  * (float)(
                     width * x * Math.cos(angle)
                        - (double)(height * y) * Math.sin(angle)
                  );
      point[0] = resultX;
      point[1] = resultY;
   }

   /**
    * rotation is not reset, so it keeps its last value until setSkewAndRotation runs again.
    */
   public void reset() {
      this.translateX = 0.0F;
      this.translateY = 0.0F;
      this.scaleX = 0.0F;
      this.scaleY = 0.0F;
      this.skew = 0.0F;
   }

   public void setScale(DualFloatAnimator scaleXAnimator, DualFloatAnimator scaleYAnimator, float position) {
      // Both animators are sampled with getX, one for scaleX and one for scaleY.
      if (scaleXAnimator != null) {
         this.scaleX = scaleXAnimator.getX(position);
      }

      if (scaleYAnimator != null) {
         this.scaleY = scaleYAnimator.getX(position);
      }
   }

   public void setScale(FloatAnimator scaleXAnimator, FloatAnimator scaleYAnimator, float position) {
      if (scaleXAnimator == null && scaleYAnimator == null) {
         return;
      }

      if (scaleXAnimator != null) {
         this.scaleX = scaleXAnimator.getValue(position);
      }

      if (scaleYAnimator != null) {
         this.scaleY = scaleYAnimator.getValue(position);
      }
   }

   public void setSkew(FloatAnimator skewAnimator, float position) {
      if (skewAnimator != null) {
         this.skew = skewAnimator.getValue(position);
      }
   }

   public void setSkewAndRotation(DualFloatAnimator animator, float position) {
      // One animator feeds both fields: getX gives skew and getY gives rotation.
      if (animator != null) {
         this.skew = animator.getX(position);
         this.rotation = animator.getY(position);
      }
   }

   public void setTranslation(DualFloatAnimator translateXAnimator, DualFloatAnimator translateYAnimator, float position) {
      if (translateXAnimator != null) {
         this.translateX = translateXAnimator.getX(position);
      }

      if (translateYAnimator != null) {
         this.translateY = translateYAnimator.getX(position);
      }
   }

   public void setTranslation(FloatAnimator translateXAnimator, FloatAnimator translateYAnimator, float position) {
      if (translateXAnimator != null) {
         this.translateX = translateXAnimator.getValue(position);
      }

      if (translateYAnimator != null) {
         this.translateY = translateYAnimator.getValue(position);
      }
   }
}
