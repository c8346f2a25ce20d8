/*
 * Checks resource tables on the Robolectric host. Every generated id in the app's R class and in
 * two ExoPlayer R classes must map back to its own type and name. RecyclerView styleable indices
 * must read back the attributes given. The translucent Unity theme must still set full screen.
 */
package games.world.cooking.kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources resources = context.getResources();
    for (Class<?> r : new Class<?>[] {R.class, com.google.android.exoplayer2.core.R.class,
        com.google.android.exoplayer2.source.dash.R.class}) {
      for (Class<?> type : r.getClasses()) {
        // Styleable fields are int arrays and attribute indices rather than resource ids, so
        // field.getInt would throw on them.
        if (type.getSimpleName().equals("styleable")) continue;
        for (Field field : type.getFields()) {
          int id = field.getInt(null);
          assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
          // Field names replace dots with underscores, so UnityThemeSelector.Translucent becomes
          // UnityThemeSelector_Translucent; the entry name is converted the same way before
          // comparing.
          assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        }
      }
    }
  }

  @Test
  public void recyclerViewAttributesComeBackAtTheirIndices() {
    TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.orientation, "vertical")
        .addAttribute(R.attr.layoutManager, "GridLayoutManager")
        .addAttribute(R.attr.spanCount, "3")
        .addAttribute(R.attr.reverseLayout, "true")
        .build(), R.styleable.RecyclerView);
    // The orientation enum maps "vertical" to 1, so the 0 default would show the attribute went
    // unresolved.
    assertEquals(1, a.getInt(R.styleable.RecyclerView_android_orientation, 0));
    assertEquals("GridLayoutManager", a.getString(R.styleable.RecyclerView_layoutManager));
    assertEquals(3, a.getInt(R.styleable.RecyclerView_spanCount, 1));
    assertTrue(a.getBoolean(R.styleable.RecyclerView_reverseLayout, false));
    assertFalse(a.hasValue(R.styleable.RecyclerView_stackFromEnd));
    // This attribute is absent from the set, so getInt returns the default passed in.
    assertEquals(0x40000, a.getInt(R.styleable.RecyclerView_android_descendantFocusability, 0x40000));
  }

  @Test
  public void translucentThemeKeepsFullScreen() {
    Resources.Theme theme = context.getResources().newTheme();
    theme.applyStyle(R.style.UnityThemeSelector_Translucent, true);
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground,
        android.R.attr.windowNoTitle, android.R.attr.windowIsTranslucent,
        android.R.attr.windowFullscreen});
    // A result of 0 rather than the -1 default means windowBackground resolves to a fully
    // transparent color.
    assertEquals(0, a.getColor(0, -1));
    assertTrue(a.getBoolean(1, false));
    assertTrue(a.getBoolean(2, false));
    assertTrue(a.getBoolean(3, false));
  }
}
