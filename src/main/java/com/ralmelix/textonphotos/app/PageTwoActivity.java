/*
 * Runs the photo editing screen: a photo from the launching intent or from the image picker is
 * shown in personi, text returned by other screens is added to layBg as Clipart views, and the
 * presets button restyles the current clipart by stepping through TextProperty1 to TextProperty22.
 * clipartTxt names the clipart that presets, restore and the edit dialog act on, and it is
 * replaced when a new clipart is created or an existing one is tapped. Save and share both
 * snapshot layBg with takeScreenShot and write a PNG with saveBitmap, which also sets imagePath,
 * so createShareIntent must run after saveBitmap. The text, its size, the preset counter and the
 * picked image URI survive recreation through onSaveInstanceState and onRestoreInstanceState, and
 * interstitial ads are shown at set steps and then loaded again.
 */
package com.ralmelix.textonphotos.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.navdrawer.SimpleSideDrawer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity that is its own click listener for the floating buttons, with onClick dispatching on
 * each button's view id.
 */
public class PageTwoActivity extends Activity implements View.OnClickListener{
	
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    /**
     * Starts as NONE.
     */
    int mode = NONE;
    float[] lastEvent = null;
	/**
	 * Request code for the image picker started by openImageChooser and matched in
	 * onActivityResult.
	 */
	private static final int SELECT_PICTURE = 100;
	Bitmap bitmap;
	Bitmap bitmap1;
	Bitmap bp;
	Context c;
	/**
	 * File last written by saveBitmap; createShareIntent builds its URI from this field, so a
	 * share only works after a save has set it.
	 */
	File imagePath;
	 Context context;
	Uri selectedImageUri;
	RelativeLayout layBg;
	FrameLayout framel;
    ImageView personi;
	/**
	 * Clipart that presets, restore and the edit dialog change; click listeners and createPost
	 * reassign it.
	 */
	Clipart clipartTxt;
    private SimpleSideDrawer mNavigationdrawer;
    String mtitle[];
    String mdescription[];
    ListView mylist;
    float heightt;
    float widthh;
    float d = 0f;
    float newRot = 0f;
    int viewID =0;
    /**
     * Index of the last applied preset, 0 meaning none yet; the presets button increments it, and
     * it is saved and restored across recreation.
     */
    int counter = 0;
    private Animation fab_open,fab_close,rotate_forward,rotate_backward;
    private  FloatingActionButton fab,edit_text,addFrameBnt,presets,gallery_btn,save,share;
	/**
	 * Filled by initData from the launching intent and read by setData.
	 */
	Intent intent = null;
	String path = "";
	Uri pictureUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the one inside
        // BannerAdmob.
        setContentView(R.layout.main_act);
        context=this;
        BannerAdmob();
        fab = (FloatingActionButton)findViewById(R.id.fab);
        edit_text = (FloatingActionButton)findViewById(R.id.edit_text);
        addFrameBnt = (FloatingActionButton)findViewById(R.id.add_frame);
        presets = (FloatingActionButton)findViewById(R.id.presets);
        gallery_btn = (FloatingActionButton)findViewById(R.id.gallery_btn);
        save = (FloatingActionButton)findViewById(R.id.save);
        share = (FloatingActionButton)findViewById(R.id.share_post);
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_backward);
        fab.setOnClickListener(this); 
        edit_text.setOnClickListener(this);
        addFrameBnt.setOnClickListener(this);
        presets.setOnClickListener(this);
        gallery_btn.setOnClickListener(this);
        save.setOnClickListener(this);
        share.setOnClickListener(this);
        // Starts loading the first interstitial so isLoaded can be true by the time a save, share
        // or preset step checks it.
        InitAdmobInterstitial();
        // Base context used later to read the font file from assets.
        c=getBaseContext();
		layBg = (RelativeLayout)findViewById(R.id.layBg);
		// Created here but not added to layBg; it is attached later by onRestoreInstanceState or
		// CustomEditTxtDialog.
		clipartTxt = new Clipart(this);

		framel = (FrameLayout)findViewById(R.id.framClick);
        personi = (ImageView)findViewById(R.id.personimg);
        mNavigationdrawer = new SimpleSideDrawer(this);
        // Drawer whose left panel is inflated from the list layout.
        mNavigationdrawer.setLeftBehindContentView(R.layout.list);

        Resources res = getResources();
        mtitle = res.getStringArray(R.array.title);
        mdescription = res.getStringArray(R.array.description);
        		
        // initData must run first because setData only reads the pictureUri and path fields that
        // initData fills.
        initData();
        setData();
      clipartTxt.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		// the clicked clipart becomes the one the presets apply to
	disableAll();
		clipartTxt = (Clipart) v;
		                   
	}
});
      // Tapping the photo frame outside any clipart runs disableAll on every clipart in layBg.
      framel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              disableAll();

          }

      });
    }
    /**
     * Loads a banner into adviewad; the listener keeps it visible only after a successful load and
     * removes it from layout (GONE) when loading fails.
     */
    public void BannerAdmob(){
        final AdView adView = (AdView) findViewById(R.id.adviewad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });

    }
    private void initNative(){


    }


    /**
     * Each call replaces interstitialAd with a new instance and starts a load, so callers run it
     * after showing an ad to have the next one loading.
     */
    public void InitAdmobInterstitial(){
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both sides must use
     * the same strings.
     */
    private static final String KEY_URI = "uri";
    private static final String KEY_TEXT_VALUE = "textval";
    private static final String KEY_PROPERTY_VAL = "property";
    private static final String KEY_TXTSIZE_VAL = "txtsize";
    private PublisherInterstitialAd interstitialAd;
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            String savedText = savedInstanceState.getString(KEY_TEXT_VALUE);
            int txtsize = savedInstanceState.getInt(KEY_TXTSIZE_VAL);
            // The text clipart is only re-added to layBg when saved text is non-empty.
            if (!savedText.equals(null) && !savedText.equals("")){
                Typeface nastaliq = Typeface.createFromAsset(c.getAssets(), "fonts/jameelNaltaleq.ttf");
                clipartTxt.userText.setStrokeWidth(8);
                if (txtsize > 20){
                    clipartTxt.userText.setTextSize(txtsize);
                    clipartTxt.seekbarVal.setText(String.valueOf(txtsize));
                    clipartTxt.sb.setProgress(txtsize);
                }
                clipartTxt.userText.setText(savedText);
                clipartTxt.userText.setTypeface(nastaliq);
                // Removes the view referenced by layGroup from layBg before the clipart itself is
                // added.
                layBg.removeView(clipartTxt.layGroup);
                layBg.addView(clipartTxt);

            }

            // Values 1 to 21 select the matching preset; any other value, including 0 when no
            // preset was ever chosen, falls to the final else and applies TextProperty22.
            int propertyval = savedInstanceState.getInt(KEY_PROPERTY_VAL);
            if (propertyval == 1 ){
                TextProperty1();
            }else if(propertyval == 2 ){
                TextProperty2();
            }else if(propertyval == 3){
                TextProperty3();
            }else if (propertyval == 4){
                TextProperty4();
            }else if (propertyval == 5){
                TextProperty5();
            }else if (propertyval == 6){
                TextProperty6();
            }else if (propertyval == 7){
                TextProperty7();
            }else if (propertyval == 8){
                TextProperty8();
            }else if (propertyval == 9){
                TextProperty9();
            }else if (propertyval == 10){
                TextProperty10();
            }else if (propertyval == 11){
                TextProperty11();
            }else if (propertyval == 12){
                TextProperty12();
            }else if (propertyval == 13){
                TextProperty13();
            }else if (propertyval == 14){
                TextProperty14();
            }else if (propertyval == 15){
                TextProperty15();
            }else if (propertyval == 16){
                TextProperty16();
            }else if (propertyval == 17){
                TextProperty17();
            }else if (propertyval == 18){
                TextProperty18();
            }else if (propertyval == 19){
                TextProperty19();
            }else if (propertyval == 20){
                TextProperty20();
            }else if (propertyval == 21){
                TextProperty21();
            }else{
                TextProperty22();
            }
            // Present only when a URI was saved; it is reloaded into personi and kept in
            // selectedImageUri so a further save stores it again.
            final Uri mUri = savedInstanceState.getParcelable(KEY_URI);
            if (mUri != null ){

                Glide.with(this)
                        .load(mUri)
                        .placeholder(R.drawable.ic_launcher)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(personi);
                selectedImageUri = mUri;
            }

            // Resuming the counter makes the next presets tap continue the cycle, e.g. a restored
            // 4 means the next tap applies TextProperty5.
            counter = propertyval;
            clipartTxt.txtsize = txtsize;

        }

    }
	@Override
	public void onConfigurationChanged(Configuration config) {
		  super.onConfigurationChanged(config);

		  if(config.orientation == Configuration.ORIENTATION_LANDSCAPE) {

		  }
		}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
		// Saves the current clipart's text, size and preset index; the URI is written only when
		// one was picked, which is why restore checks for null.
		outState.putString(KEY_TEXT_VALUE,clipartTxt.userText.getText().toString());
        outState.putInt(KEY_TXTSIZE_VAL,clipartTxt.txtsize);
		outState.putInt(KEY_PROPERTY_VAL, counter);
        if (selectedImageUri != null) {
            outState.putParcelable(KEY_URI, selectedImageUri);
        }

	}
	

    
    /**
     * With both "uri" and "path" extras the given path is used; with only "uri" the path comes
     * from the URI itself; with no "uri" extra pictureUri stays null and path stays empty.
     */
    private void initData() {

		intent = getIntent();

		if (intent != null && intent.hasExtra("uri")
				&& intent.hasExtra("path")) {
			pictureUri = (Uri) intent.getExtras().get("uri");
			path = intent.getStringExtra("path");

		} else if (intent != null && intent.hasExtra("uri")) {
			pictureUri = (Uri) intent.getExtras().get("uri");
			if (pictureUri != null)
				path = pictureUri.getPath();

		}
	}

	/**
	 * Loads the photo only when a URI and a non-empty path exist; the path is just a guard here
	 * and the URI is what Glide loads, with the launcher icon as placeholder and the source data
	 * kept in Glide's disk cache.
	 */
	private void setData() {

		if (pictureUri != null && path != null && !path.isEmpty()) {
			Glide.with(this)
					.load(pictureUri)
					.placeholder(R.drawable.ic_launcher)
					.dontAnimate()
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.into(personi);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}
    /**
     * Opens a chooser for any app that returns an image; the pick arrives in onActivityResult with
     * SELECT_PICTURE.
     */
    void openImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
     startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }
    
/**
 * Creates a new Clipart for the text and makes it current; earlier cliparts stay in layBg, and
 * presets now target the new one until another clipart is tapped.
 */
private void createPost(String txt){ 
    	
		// This local restarts at 0 on each call, so the id set below is 1 for every clipart made
		// here.
		int viewID = 0;
		clipartTxt = new Clipart(this);
    	// The font is read from assets on each call and applied to the new text.
    	Typeface nastaliq = Typeface.createFromAsset(c.getAssets(), "fonts/jameelNaltaleq.ttf");
   		clipartTxt.userText.setStrokeWidth(8);
		clipartTxt.userText.setText(txt);
		clipartTxt.userText.setTypeface(nastaliq);
		viewID++;
		clipartTxt.setId(viewID);	
		layBg.addView(clipartTxt);	
		clipartTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the clicked clipart becomes the one the presets apply to
				disableAll();
				clipartTxt = (Clipart) v;
			}
		});
    	
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            if(requestCode == SELECT_PICTURE){
                // Get the url from data
                selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                	getPathFromURI(selectedImageUri);
                	Glide.with(this)
					.load(selectedImageUri)
					.placeholder(R.drawable.ic_launcher)
					.dontAnimate()
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.into(personi);
				// An interstitial is shown only if one finished loading, and a new load is started
				// either way.
				if (interstitialAd.isLoaded()) {
		    		interstitialAd.show();
		    	}
		    	InitAdmobInterstitial();
                }
            }else if(requestCode == KEYBOARD_TEXT_INTENT){
                // The text returned in the "result" extra becomes a new clipart.
                txt = data.getStringExtra("result");
                if (!txt.equals(null)){
                    createPost(txt);
                }
			} else if(requestCode == Shair_TEXT_INTENT){
                txt = data.getStringExtra("result");
                if(txt != null){
                	// Hyphens become line breaks, e.g. "one-two" is shown as "one" above "two",
                	// and the new clipart then gets TextProperty1.
                	txt = txt.replace("-","\n");
                	createPost(txt);
                	TextProperty1();
                }

            }

        }
    }
    
	/**
	 * Request codes for KeyboardMain and ShairiTabs; onActivityResult tells the results apart by
	 * them.
	 */
	int KEYBOARD_TEXT_INTENT = 23;
	int Shair_TEXT_INTENT = 25;
    /**
     * Holds the last text returned by KeyboardMain or ShairiTabs.
     */
    public String txt;
    /**
     * Returns the file path from the MediaStore DATA column of the first row, or null when the
     * query gives no cursor, no rows or no such column.
     */
    public String getPathFromURI(Uri contentUri) {
    	
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        @SuppressWarnings("deprecation")
		Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        // moveToFirst returns false for an empty result, so a query with no rows leaves res null.
        if(cursor != null && cursor.moveToFirst()){
           int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
           if (column_index >= 0) res = cursor.getString(column_index);
        }
        // The cursor is closed whether or not a path was found.
        if (cursor != null) cursor.close();
        return res;
     }
	
    
	/**
	 * Writes the bitmap as a PNG in a ShairiPhotos folder on external storage: shares reuse one
	 * fixed name, so each share overwrites the last, while gallery saves get a name built from the
	 * current milliseconds, so saves don't collide.
	 */
	public void saveBitmap(Bitmap a, boolean isSharedImage) {
		File myDir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/ShairiPhotos/");
		// mkdirs also creates missing parent folders.
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
		if (isSharedImage) {
			String fileName = "/myPost.png";
			imagePath = new File(myDir, fileName);
		} else {
 
			imagePath = new File(myDir, "Shairi_"+System.currentTimeMillis()+".png");
            // Only gallery saves are passed to the media scanner and toasted; shared images are
            // not.
            galleryRefresh(imagePath);
			Toast.makeText(getApplicationContext(),"Post save into Gallery",Toast.LENGTH_SHORT).show();

		}
        try {
			FileOutputStream fos = new FileOutputStream(imagePath);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			a.compress(Bitmap.CompressFormat.PNG, 100, fos);

			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			Log.e("GREC", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
		}
        // Every save or share offers an interstitial if one is loaded, then starts loading the
        // next.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
		InitAdmobInterstitial();
    }
	
	/**
	 * Asks the media scanner to index the given file so gallery apps can list it; the completion
	 * callback does nothing.
	 */
	private void galleryRefresh(File fileName){
		MediaScannerConnection.scanFile(context, new String[]{fileName.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {
			}
		});
	}
	
	/**
	 * Builds a send intent for the image in imagePath as a file URI; it reads whatever file the
	 * latest saveBitmap chose.
	 */
	private Intent createShareIntent() {
		Uri uri = Uri.fromFile(imagePath);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		return shareIntent;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.fab:
		     	animateFAB();
			break;
		case R.id.edit_text:
			Intent i = new Intent(this,KeyboardMain.class);
			startActivityForResult(i, KEYBOARD_TEXT_INTENT);

			break;
		case R.id.presets:
			// cycles through the text presets, showing an interstitial at some steps
			if (!clipartTxt.userText.getText().toString().equals("")){
                counter = counter+1;
                if (counter == 1){
                    TextProperty1();
                } else if (counter == 2){
                    TextProperty2();
                } else if (counter == 3){
                    TextProperty3();
                } else if (counter == 4){
                    TextProperty4();
                } else if (counter == 5){
                    TextProperty5();
                    // Steps 5, 10 and 22 also offer an interstitial and start loading another.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    InitAdmobInterstitial();
                } else if (counter == 6){
                    TextProperty6();
                } else if (counter == 7){
                    TextProperty7();
                } else if (counter == 8){
                    TextProperty8();
                } else if (counter == 9){
                    TextProperty9();
                } else if (counter == 10){
                    TextProperty10();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    InitAdmobInterstitial();
                } else if (counter == 11){
                    TextProperty11();
                } else if (counter == 12){
                    TextProperty12();
                } else if (counter == 13){
                    TextProperty13();
                } else if (counter == 14){
                    TextProperty14();
                } else if (counter == 15){
                    TextProperty15();
                } else if (counter == 16){
                    TextProperty16();
                } else if (counter == 17){
                    TextProperty17();
                } else if (counter == 18){
                    TextProperty18();
                } else if (counter == 19){
                    TextProperty19();
                } else if (counter == 20){
                    TextProperty20();
                } else if (counter == 21){
                    TextProperty21();
                } else {
                    TextProperty22();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    InitAdmobInterstitial();
                    // After the last preset the counter wraps, e.g. 21 goes to 22, TextProperty22
                    // is applied and counter becomes 0, so the next tap applies TextProperty1
                    // again.
                    counter = 0;
                }
			}
			
			break;
		case R.id.gallery_btn:

			openImageChooser();
			break;
		case R.id.save:
			save();
			break;
		case R.id.share_post:
			 // disableAll runs on every clipart before the snapshot, so the shared image is
			 // captured after that call.
			 disableAll();
		Bitmap b = takeScreenShot();
		// Order matters: saveBitmap sets imagePath to the fixed share file, which
		// createShareIntent then reads.
		saveBitmap(b,true);
			startActivity(createShareIntent());
			break;
		case R.id.add_frame:
			// ShairiTabs returns its text under request code Shair_TEXT_INTENT.
			Intent inte = new Intent(this,ShairiTabs.class);
			startActivityForResult(inte,Shair_TEXT_INTENT);
			break;


}
	
	
	}
	
	/**
	 * Renders layBg into its drawing cache and copies it; the copy is needed because turning the
	 * cache off releases the cached bitmap.
	 */
	public Bitmap takeScreenShot(){
		
		layBg.setDrawingCacheEnabled(true);
		layBg.buildDrawingCache(true);
		Bitmap b = Bitmap.createBitmap(layBg.getDrawingCache());
		layBg.setDrawingCacheEnabled(false);
		return b;
	}
	
	/**
	 * Deselects all cliparts, then asks for confirmation; only Yes snapshots layBg, writes a
	 * timestamped gallery file and disables the add-frame button, while Cancel just closes the
	 * dialog.
	 */
	public void save(){ 
		
		disableAll();
		AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
		saveDialog.setTitle("Save drawing");
		saveDialog.setMessage("Save drawing to device Gallery?");
		saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){

				
				public void onClick(DialogInterface dialog, int which) {
				   	//save drawing
					Bitmap b = takeScreenShot();
					saveBitmap(b,false);
					addFrameBnt.setEnabled(false);
					
				}
			
			});
		saveDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

			
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				
				
			}
		});
		saveDialog.show();

		
	}
	
	/**
	 * Presets only set the properties they name, so anything a preset leaves untouched keeps the
	 * value from the previous one; this preset resets the background and clears any shadow.
	 */
	public void TextProperty1(){
			
			clipartTxt.userText.setTextColor(Color.parseColor("#800000"));
			clipartTxt.userText.setStrokeColor(Color.parseColor("#ffffff"));
			// A stroke width of 18 is the widest any preset uses.
			clipartTxt.userText.setStrokeWidth(18);
			clipartTxt.userText.setBackgroundColor(Color.TRANSPARENT);
			clipartTxt.userText.setShadowLayer(0, 0, 0, 0);
			
	}
	
	
	public void TextProperty2(){
	
		// Leaves the background and shadow as they were, so stepping from TextProperty1 keeps its
		// transparent background.
		clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
		clipartTxt.userText.setStrokeColor(Color.parseColor("#800000"));
        clipartTxt.userText.setStrokeWidth(18);
		

	}
	
	public void TextProperty3(){

		clipartTxt.userText.setTextColor(Color.parseColor("#0000A0"));
		clipartTxt.userText.setStrokeColor(Color.parseColor("#ffffff"));
        clipartTxt.userText.setStrokeWidth(18);
		

	}
	
	public void TextProperty4(){

		clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
		clipartTxt.userText.setStrokeColor(Color.parseColor("#000000"));
		clipartTxt.userText.setStrokeWidth(18);
		

	}
	
	
public void TextProperty5(){

	  clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
	  clipartTxt.userText.setStrokeColor(Color.parseColor("#000000"));
	  clipartTxt.userText.setStrokeWidth(7);
	  // The background is replaced by the rounded-corner drawable and then changed in place; the
	  // cast requires that resource to load as a GradientDrawable.
	  clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	  GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	  // A zero width removes the border, leaving only the fill below.
	  drawable.setStroke(0,0);
	  drawable.setColor(Color.parseColor("#6E3498DB"));
		
}


public void TextProperty6(){

	// Clears the rounded background that TextProperty5 set.
	clipartTxt.userText.setBackgroundColor(Color.TRANSPARENT);
	clipartTxt.userText.setTextColor(Color.parseColor("#FFA500"));
    clipartTxt.userText.setStrokeColor(Color.parseColor("#000000"));
    clipartTxt.userText.setStrokeWidth(7);
	// Shadow with radius 2, offset 4 right and 8 down.
	clipartTxt.userText.setShadowLayer(2, 4, 8, Color.parseColor("#808080"));
	

}


public void TextProperty7(){
	
	clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
	// Removes the shadow left by TextProperty6.
	clipartTxt.userText.setShadowLayer(0, 0, 0, 0);
	clipartTxt.userText.setStrokeColor(Color.parseColor("#000000"));
	clipartTxt.userText.setStrokeWidth(7);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setStroke(6, Color.parseColor("#ffffff"));
	drawable.setColor(Color.parseColor("#5BCE181E"));

}

public void TextProperty8(){
	

	clipartTxt.userText.setTextColor(Color.parseColor("#800000"));
	clipartTxt.userText.setStrokeColor(Color.parseColor("#ffffff"));
	clipartTxt.userText.setStrokeWidth(7);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setColor(Color.parseColor("#A2FFFFFF"));
	drawable.setStroke(6,Color.parseColor("#000000"));
	

}

public void TextProperty9(){
	
	clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
	// Hides the outline by making it transparent while leaving the previous stroke width in place.
	clipartTxt.userText.setStrokeColor(Color.TRANSPARENT);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setColor(Color.parseColor("#45000000"));
	drawable.setStroke(6, Color.parseColor("#ffffff"));
	
}

public void TextProperty10(){
	
	clipartTxt.userText.setTextColor(Color.parseColor("#0000A0"));
	clipartTxt.userText.setStrokeColor(Color.parseColor("#ffffff"));
	clipartTxt.userText.setStrokeWidth(7);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	// Transparent fill, so only the rounded border shows around the text.
	drawable.setColor(Color.TRANSPARENT);
	drawable.setStroke(5, Color.parseColor("#800000"));
		

}


public void TextProperty11(){

	clipartTxt.userText.setTextColor(Color.WHITE);
	clipartTxt.userText.setStrokeColor(Color.TRANSPARENT);
	// Drops the rounded background and hides the outline, leaving plain text.
	clipartTxt.userText.setBackgroundColor(Color.TRANSPARENT);
	

}

public void TextProperty12(){
	
	clipartTxt.userText.setTextColor(Color.parseColor("#000000"));
	clipartTxt.userText.setStrokeColor(Color.TRANSPARENT);
	clipartTxt.userText.setBackgroundColor(Color.TRANSPARENT);
	

}

public void TextProperty13(){

	clipartTxt.userText.setTextColor(Color.parseColor("#F39C12"));
	clipartTxt.userText.setStrokeColor(Color.parseColor("#000000"));
	clipartTxt.userText.setStrokeWidth(7);


}

public void TextProperty14(){

	clipartTxt.userText.setTextColor(Color.parseColor("#F4D03F"));
	// Keeps the transparent background from the previous step and hides the outline.
	clipartTxt.userText.setStrokeColor(Color.TRANSPARENT);


}

public void TextProperty15(){

	// Changes only the text color; outline and background stay from TextProperty14.
	clipartTxt.userText.setTextColor(Color.parseColor("#E74C3C"));


}

public void TextProperty16(){

	clipartTxt.userText.setTextColor(Color.parseColor("#5DADE2"));


}

public void TextProperty17(){


	clipartTxt.userText.setTextColor(Color.parseColor("#5DADE2"));
	clipartTxt.userText.setStrokeColor(Color.parseColor("#000000"));
	clipartTxt.userText.setStrokeWidth(7);


}

public void TextProperty18(){


	clipartTxt.userText.setTextColor(Color.parseColor("#b71c1c"));
	clipartTxt.userText.setStrokeColor(Color.YELLOW);
	clipartTxt.userText.setStrokeWidth(5);


}

public void TextProperty19(){

	clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
	clipartTxt.userText.setStrokeColor(Color.TRANSPARENT);
	// Sets the outline width to 0 as well as making it transparent.
	clipartTxt.userText.setStrokeWidth(0);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setColor(Color.parseColor("#652B5A83"));
	drawable.setStroke(3, Color.parseColor("#FF2B5A83"));
	}

public void TextProperty20(){

	clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
	clipartTxt.userText.setStrokeColor(Color.TRANSPARENT);
	clipartTxt.userText.setStrokeWidth(0);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setColor(Color.parseColor("#6407B1FA"));
	drawable.setStroke(6, Color.parseColor("#ffffff"));
	}

public void TextProperty21(){

	clipartTxt.userText.setTextColor(Color.parseColor("#E0F524"));
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setColor(Color.parseColor("#9B724B47"));
	// No border, so only the fill shows behind the text.
	drawable.setStroke(0,0);


}

public void TextProperty22(){

	clipartTxt.userText.setTextColor(Color.parseColor("#ffffff"));
	clipartTxt.userText.setStrokeColor(Color.parseColor("#020105"));
	clipartTxt.userText.setStrokeWidth(5);
	clipartTxt.userText.setBackgroundResource(R.drawable.tags_rounded_corners);
	GradientDrawable drawable = (GradientDrawable) clipartTxt.userText.getBackground();
	drawable.setColor(Color.TRANSPARENT);
	// Gives the rounded background a 5-pixel border with a transparent fill.
	drawable.setStroke(5,Color.parseColor("#48371E"));


}



/**
 * Tracks whether the menu buttons are shown; only animateFAB reads or changes it.
 */
private Boolean isFabOpen = false;
    /**
     * Toggles the button menu: the main button rotates and the six menu buttons play the open or
     * close animation; closing also runs disableAll on every clipart.
     */
    public void animateFAB(){

        if(isFabOpen){
            fab.startAnimation(rotate_backward);
            edit_text.startAnimation(fab_close);
            addFrameBnt.startAnimation(fab_close);
            presets.startAnimation(fab_close);
            gallery_btn.startAnimation(fab_close);
            save.startAnimation(fab_close);
            share.startAnimation(fab_close);
            isFabOpen = false;
            Log.d("FabLog", "close");
            disableAll();

        } else {

            fab.startAnimation(rotate_forward);
            edit_text.startAnimation(fab_open);
            addFrameBnt.startAnimation(fab_open);
            presets.startAnimation(fab_open);
            gallery_btn.startAnimation(fab_open);
            save.startAnimation(fab_open);
            share.startAnimation(fab_open);
            isFabOpen = true;
            Log.d("FabLog","open");

        }
    }
    /**
     * Walks the direct children of layBg and calls disableAll on each Clipart; other children such
     * as the photo views are skipped.
     */
    public void disableAll() {

        for (int i = 0; i < layBg.getChildCount(); i++) {

            if (layBg.getChildAt(i) instanceof Clipart) {

                ((Clipart) layBg.getChildAt(i)).disableAll();
            }
        }
    }
	public void hideFab() {

		// The anchor is removed from the button's layout params before it is hidden.
		CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) fab
				.getLayoutParams();
		p.setAnchorId(View.NO_ID);
		fab.setLayoutParams(p);
		fab.setVisibility(View.GONE);
	}

	/**
	 * Shows a dialog with a text field; OK applies the entered text and font to the current
	 * clipart and adds it to layBg, Cancel closes it.
	 */
	public void CustomEditTxtDialog(View v) {
        
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Photex");
        
        // The content view is passed as parent only for layout params; with attach false the
        // inflated view is added solely by setView.
        final View viewInflated = LayoutInflater.from(this).inflate(R.layout.edit_text_layout, (ViewGroup) findViewById(android.R.id.content), false);
        final EditText input = (EditText) viewInflated.findViewById(R.id.input);
        builder.setView(viewInflated);
        
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              Typeface nastaliq = Typeface.createFromAsset(c.getAssets(), "fonts/jameelNaltaleq.ttf");
      		clipartTxt.userText.setStrokeWidth(8);
      		clipartTxt.userText.setText(input.getText().toString());
      		clipartTxt.userText.setTypeface(nastaliq);

      		// Removes the view referenced by layGroup from layBg before the clipart is added.
      		layBg.removeView(clipartTxt.layGroup);
      		
      		layBg.addView(clipartTxt);
              
           }
        });
        
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
              dialog.cancel();
           }
        });
        
        
        builder.show();
  	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}

}
