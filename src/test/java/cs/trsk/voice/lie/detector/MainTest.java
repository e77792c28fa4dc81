/*
 * Robolectric tests drive the Main activity, which is created fresh for each test because JUnit
 * makes a new instance per test method. They check the state right after setup, then simulate
 * repeated presses of touch_btn. The main looper's clock is advanced to time the delayed verdict.
 * Ad loads are counted through the log lines written by the AdView stub.
 */
package cs.trsk.voice.lie.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    Main main = Robolectric.buildActivity(Main.class).setup().get();

    @Test
    public void opensWithWavesHiddenScreenKeptOnLcdFontAndOneAd() {
        assertEquals(View.INVISIBLE, main.waves.getVisibility());
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals("fonts/fontlcd.ttf", shadowOf(main.result_txt.getTypeface()).getFontDescription().getFamilyName());
        // One log line means a single ad was requested while the activity was set up.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void scansShowWavesThenVerdictsCycleAndRefreshTheAd() {
        int[] verdicts = {R.string.truex, R.string.truex, R.string.lie, R.string.truex, R.string.lie, R.string.truex};
        // These are running totals of ad requests after each scan, not per-scan counts. For
        // example, the total goes from 1 to 2 on scan two and from 2 to 3 on scan five, so only
        // those scans request an ad.
        int[] ads = {1, 2, 2, 2, 3, 3};
        for (int i = 0; i < verdicts.length; i++) {
            main.touch_btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertEquals(View.VISIBLE, main.waves.getVisibility());
            main.touch_btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertEquals(View.INVISIBLE, main.waves.getVisibility());
            // Idling 2999 ms here and 1 ms below pins the verdict to exactly 3000 ms after
            // release. Until then the text must still read scanning.
            ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
            assertEquals(main.getString(R.string.scaning), main.result_txt.getText().toString());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(main.getString(verdicts[i]), main.result_txt.getText().toString());
            assertEquals(ads[i], ShadowLog.getLogsForTag("AdView").size());
        }
    }
}
