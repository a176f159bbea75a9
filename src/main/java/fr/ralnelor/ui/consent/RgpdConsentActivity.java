package fr.ralnelor.ui.consent;

import android.os.Bundle;

import fr.ralnelor.R;

import h.b.k.o_2;
import h.n.d.k0;

/**
 * Host screen for the consent fragment, used both at first launch and from settings.
 */
public final class RgpdConsentActivity extends o_2
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rgpd_consent_activity);

		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment, and adding again would stack a duplicate.
		if (savedInstanceState == null)
		{
			//noinspection ConstantConditions
			k0 transaction = m().a();
			transaction.a(R.id.container, RgpdConsentFragment.Companion.create());
			transaction.b();
		}
	}

}
