/*
 * Resolves the package's launcher intent to its activity class, starts that class under
 * Robolectric, and checks four things: it is the Unity player activity, its title, a full-screen
 * manifest theme, and a splash image as the first content view.
 */
package games.world.cooking.kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  @Test
  public void launcherStartsThePlayerWithItsSplash() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // setup() takes the activity through create, start and resume, so onCreate has already set the
    // content view before any assertion runs.
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();
    assertTrue(activity instanceof UnityPlayerActivity);
    assertEquals("Kitchen", activity.getTitle());
    assertEquals(R.style.UnityThemeSelector,
        context.getPackageManager().getActivityInfo(launch.getComponent(), 0).getThemeResource());
    assertTrue(activity.getTheme().obtainStyledAttributes(
        new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
    // The content frame's first child is the view passed to setContentView; the cast throws if
    // that view is not an ImageView.
    ImageView content = (ImageView) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(R.drawable.unity_static_splash, shadowOf(content.getDrawable()).getCreatedFromResId());
  }
}
