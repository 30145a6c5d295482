package com.ralmelix.textonphotos.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the poems of the shairi array, each with its lines joined by "-". The one tapped is
 * returned as extra "result" with RESULT_OK.
 */
public class ShairiTabs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shairi_tabs);
		ListView list = (ListView) findViewById(R.id.shairi);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String poem = parent.getItemAtPosition(position).toString();
				setResult(RESULT_OK, new Intent().putExtra("result", poem));
				finish();
			}
		});
	}
}
