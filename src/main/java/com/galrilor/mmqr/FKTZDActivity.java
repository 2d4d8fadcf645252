/*
 * Entry activity that runs the Unity player and adds nothing to the inherited startup.
 */
package com.galrilor.mmqr;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class FKTZDActivity extends UnityPlayerActivity {

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
