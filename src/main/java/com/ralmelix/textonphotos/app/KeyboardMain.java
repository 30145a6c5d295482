package com.ralmelix.textonphotos.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The screen where the text is typed. Done returns it as extra "result" with RESULT_OK; backing
 * out returns nothing.
 */
public class KeyboardMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyboard_main);
		final EditText typed = (EditText) findViewById(R.id.typed);
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putExtra("result", typed.getText().toString()));
				finish();
			}
		});
	}
}
