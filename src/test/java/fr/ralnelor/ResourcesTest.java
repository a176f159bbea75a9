package fr.ralnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.ids.ViewIds;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout under src/main/res/layout except those in SKIP, with the app theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
   // layouts holding fragments or views of other areas' stand-ins are left to the screen tests
   private static final String SKIP = "activity_main activity_login activity_onboarding fragment_home fragment_my_music "
         + "fragment_input_search fragment_album_details fragment_playlists_details item_current_song_swipe item_list_album_swipe";

   @Test
   public void plainLayoutsInflateWithTheAppTheme() throws Exception {
      Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
      int inflated = 0;
      // The path is relative to the working directory; if the directory is missing, list() returns
      // null and the loop throws.
      for (String file : new File("src/main/res/layout").list()) {
         String name = file.replace(".xml", "");
         // A substring test on the whole SKIP string, so any name contained in it is skipped too,
         // e.g. "fragment_home" or "activity_main".
         if (SKIP.contains(name)) {
            continue;
         }
         // The layout id is read by reflection from the R.layout field named after the file.
         View view = LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), null);
         assertNotNull(name, view);
         inflated++;
      }
      // At least 44 layouts, so a loop that finds few or no files cannot pass.
      assertTrue(inflated >= 44);
      View player = LayoutInflater.from(context).inflate(R.layout.fragment_mini_player, null);
      assertNotNull(player.findViewById(ViewIds.imageViewMiniPlayerBarControl));
      // The ViewIds constant must equal the generated R.id value.
      assertEquals(ViewIds.imageViewMiniPlayerBarControl, R.id.imageViewMiniPlayerBarControl);
   }
}
