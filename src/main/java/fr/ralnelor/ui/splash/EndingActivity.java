/*
 * Shows the ending screen by inflating the activity_ending layout when the activity is created,
 * with no further behaviour.
 */
package fr.ralnelor.ui.splash;

import android.os.Bundle;

import fr.ralnelor.R;

import androidx.appcompat.app.AppCompatActivity;

public final class EndingActivity extends AppCompatActivity {
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_ending);
   }
}
