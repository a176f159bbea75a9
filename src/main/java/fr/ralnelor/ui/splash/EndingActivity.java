package fr.ralnelor.ui.splash;

import android.os.Bundle;

import fr.ralnelor.R;

import h.b.k.o_2;

/**
 * Shows the activity_ending layout and nothing else.
 */
public final class EndingActivity extends o_2 {
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_ending);
   }
}
