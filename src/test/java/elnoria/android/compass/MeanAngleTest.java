/*
 * Checks that MeanAngle averages bearings as directions, so means wrap correctly across north. It
 * also checks that main prints five results.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class MeanAngleTest {

	MeanAngle meanAngle = new MeanAngle();

	@Test
	public void meanWrapsAroundNorth() {
		// An arithmetic mean of 350 and 10 would give 180. The circular mean gives 0 because both
		// lie 10 degrees from north.
		assertEquals(0.0, meanAngle.getMeanAngle(Arrays.asList(350.0, 10.0)), 1e-9);
	}

	@Test
	public void meanOfNearbyAngles() {
		assertEquals(20.0, meanAngle.getMeanAngle(Arrays.asList(10.0, 20.0, 30.0)), 1e-9);
	}

	@Test
	public void mainPrintsTheFiveSamples() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out));
		try {
			MeanAngle.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		// Splitting on the phrase yields one more piece than there are occurrences, so five
		// printed results give six pieces.
		assertEquals(5, out.toString().split("The mean angle of ").length - 1);
	}
}
