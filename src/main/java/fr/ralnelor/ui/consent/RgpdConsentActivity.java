/*
 * Hosts the consent fragment in the layout's container, adding it only on a fresh start.
 */
package fr.ralnelor.ui.consent;

import android.os.Bundle;

import fr.ralnelor.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public final class RgpdConsentActivity extends AppCompatActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rgpd_consent_activity);

		// On restore the fragment manager re-creates the fragment already added, so adding again
		// would stack a second copy.
		if (savedInstanceState == null)
		{
			//noinspection ConstantConditions
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container, RgpdConsentFragment.Companion.create());
			transaction.commit();
		}
	}

}
