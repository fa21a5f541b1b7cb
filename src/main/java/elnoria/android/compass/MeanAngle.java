/*
 * Computes the circular mean of angles in degrees by averaging their unit vectors. main prints the
 * result for a fixed set of sample lists.
 */
package elnoria.android.compass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeanAngle {

  private static final List<List<Double>> samples = new ArrayList<List<Double>>();

  static {
    samples.add(Arrays.asList(350.0, 10.0));
    samples.add(Arrays.asList(90.0, 180.0, 270.0, 360.0));
    samples.add(Arrays.asList(10.0, 20.0, 30.0));
    samples.add(Arrays.asList(370.0));
    samples.add(Arrays.asList(180.0));
  }

  public double getMeanAngle(List<Double> angles) {
    double x = 0.00;
    double y = 0.00;

    for (Double angle : angles) {
      double r = Math.toRadians(angle);
      x += Math.cos(r);
      y += Math.sin(r);
    }

    // atan2 gives a result in (-180, 180]. For 350 and 10 the sines cancel and the cosines are
    // positive, so the mean is about 0 rather than 180. An empty list divides 0 by 0, giving NaN.
    double avgr = Math.atan2(y / angles.size(), x / angles.size());
    return Math.toDegrees(avgr);
  }

  public static void main(String[] args) {
    runSample(args);
  }

  public static void runSample(String[] args) {
	  MeanAngle meanAngle = new MeanAngle();
	  for (List<Double> angles : samples) {
		  double mean = meanAngle.getMeanAngle(angles);
		  System.out.printf("The mean angle of %s is:%n%12.6f%n%n", angles, mean);
	  }
  }
}
