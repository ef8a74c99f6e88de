/*
 * Runs a three-picture hidden-object game with a final fourth screen. onCreate loads the sounds,
 * all four pictures and the list labels; onTouch then maps each tap on the picture to regions
 * placed by fractions of the view size. A hit plays a sound, strikes out its label and raises
 * itemscount. When a level's total is reached, onTouch swaps the picture, increments level and
 * calls changeText, which resets the shared counters and found flags, relabels the list and
 * recycles the finished picture. Misses, including taps on objects already found, play the wrong
 * sound.
 */
package com.privenex.findfido;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Attached in onCreate as the touch listener of the picture view, so every touch event on the
 * picture arrives at onTouch.
 */
public class Fido extends Activity implements View.OnTouchListener {
	
	/**
	 * Level pictures, all decoded in onCreate: luxury is shown on level 1, proverbs on level 2,
	 * archduke on level 3 and win on level 4. changeText recycles and nulls each one after its
	 * level, so a finished picture must not be used again.
	 */
	Bitmap archduke;
	Bitmap luxury;
	Bitmap proverbs;
	Bitmap win;
	
	/**
	 * dogs shows the remaining dog count and item1 to item10 list the objects to find; changeText
	 * rewrites their text for each level.
	 */
	TextView paintingname;
	TextView dogs;
	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	TextView item5;
	TextView item6;
	TextView item7;
	TextView item8;
	TextView item9;
	TextView item10;
	TextView find;
	
	/**
	 * SoundPool ID of the win sound; it starts at 0 and is replaced by the ID from load in
	 * onCreate, and a zero ID is skipped before play.
	 */
	int flute = 0;
	int wrongguess = 0;
	
	/**
	 * Dogs still to find on this level. Levels 1 and 2 start at 3 and level 3 at 2, and each hit
	 * subtracts 1 or 2, so the count reaches 0 once every dog region has been hit. d1 to d3 stay
	 * true until their dog is found, and each region tests its flag so a second tap no longer
	 * counts.
	 */
	int dogscount = 3;
	boolean d1 = true;
	boolean d2 = true;
	boolean d3 = true;
	
	/**
	 * Found flags for the listed objects; level 3 has regions only for i1 to i6.
	 */
	boolean i1 = true;
	boolean i2 = true;
	boolean i3 = true;
	boolean i4 = true;
	boolean i5 = true;
	boolean i6 = true;
	boolean i7 = true;
	boolean i8 = true;
	boolean i9 = true;
	boolean i10 = true;
	
	/**
	 * Hits on the current level, dogs and objects together; onTouch compares it with 13, 12 and 7
	 * to end levels 1, 2 and 3. level runs from 1 to 4 and selects which block of regions a tap is
	 * tested against.
	 */
	int itemscount = 0;
	int level = 1;
	
	/**
	 * The int fields below hold the IDs returned by load and are passed to play.
	 */
	SoundPool sp;
	int ding;
	int wrong;
	int bark;
	
	private AdView adView;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, so the untitled fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
        setContentView(R.layout.main);
        
        adView = (AdView) this.findViewById(R.id.adView);
        // Starts an ad load for the banner declared in the layout; onDestroy destroys it again.
        adView.loadAd(new AdRequest());  

        sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);//(maxstreams, type, srcQuality)
        // load decodes asynchronously and returns an ID at once, so a tap made very early may find
        // a sound not yet ready to play.
        ding=sp.load(this,R.raw.ding,1);
        wrong = sp.load(this, R.raw.wrong, 1);
        bark=sp.load(this,R.raw.bark,1);
        flute=sp.load(this, R.raw.flute, 1);
       
        // All four pictures are decoded up front, including the later levels' pictures, and each
        // stays in memory until changeText recycles it.
        archduke = BitmapFactory.decodeResource(getResources(), R.drawable.archduke);
        luxury = BitmapFactory.decodeResource(getResources(), R.drawable.luxury);
        proverbs = BitmapFactory.decodeResource(getResources(), R.drawable.proverbs);
        win = BitmapFactory.decodeResource(getResources(), R.drawable.win);
        
        paintingname = (TextView) findViewById(R.id.paintingname);
        dogs = (TextView) findViewById(R.id.dogs);
        item1 = (TextView) findViewById(R.id.item1);
        item2 = (TextView) findViewById(R.id.item2);
        item3 = (TextView) findViewById(R.id.item3);
        item4 = (TextView) findViewById(R.id.item4);
        item5 = (TextView) findViewById(R.id.item5);
        item6 = (TextView) findViewById(R.id.item6);
        item7 = (TextView) findViewById(R.id.item7);
        item8 = (TextView) findViewById(R.id.item8);
        item9 = (TextView) findViewById(R.id.item9);
        item10 = (TextView) findViewById(R.id.item10);
        // find refers to textView1 and is only changed on level 4, where it is emptied.
        find= (TextView) findViewById(R.id.textView1);
        
        ImageView iv = (ImageView) findViewById(R.id.imageView1);
        iv.setOnTouchListener(this);
        // CENTER_INSIDE with adjusted bounds keeps the whole picture visible at its own aspect
        // ratio; the fixed 0.79 height ratio in onTouch depends on how this scaling places the
        // picture.
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setAdjustViewBounds(true);
        
        iv.setImageBitmap(luxury);
        
    }
    
    
	@Override
    protected void onRestart() {
       super.onRestart();
    }

    @Override
    protected void onResume() {
       super.onResume();
    }

    @Override
    protected void onPause() {
       super.onPause();
    }

    @Override
    protected void onStop() {
       super.onStop();
    }

    @Override
    protected void onDestroy() {
       // do the clean up here

       super.onDestroy();

    // Releasing the pool frees the loaded sounds, and sp is null afterwards, so no sound can be
    // played after this point.
    sp.release();
    sp = null;
    
    adView.destroy();
    adView = null;
    finish();
    }
	
/**
 * Handles each touch event on the picture without checking its action, so every event delivered to
 * it is tested as a tap. The regions are independent ifs, so a tap inside two regions would count
 * both.
 */
@Override
public boolean onTouch(View v, MotionEvent event){
	
	// Coordinates are relative to the view, which is why the regions below are fractions of vW and
	// vH.
	float x = event.getX();
	float y = event.getY();
	
	int vW = v.getWidth();
	int vH = v.getHeight();
	
	// the picture is assumed to be vertically centred with a height of 0.79 times the view width
	double BitmapHeight = vW*0.79;
	
	// top is the fraction of view height above the picture, and share is the picture's share of
	// the view height. A region's y bounds are (top+f*share)*vH, where f is 0 at the picture's
	// top and 1 at its bottom. For example, with vW=480 and vH=800 the picture is 379.2 px tall,
	// share=0.474 and top=0.263, so f=0.41 gives y≈365.9. The x bounds are plain fractions of vW,
	// because the picture spans the full view width.
	double share = BitmapHeight/vH;	
	double top = (vH-BitmapHeight)/2.0/vH;
	
	// The cast holds because this listener is attached only to the ImageView in onCreate.
	ImageView iv = (ImageView) v;
	// A tap is tested only against the level it was made on, and a tap that finds nothing plays
	// wrong.
	int stage = level;
	// Snapshot of the hit count; if no region below raises itemscount, the tap counts as a miss at
	// the end.
	int found = itemscount;
	
	// First level 1 dog: with vW=480 the region spans x from 33.6 to 81.6 px, with both bounds
	// exclusive. The d1 test keeps a repeat tap on the same dog from counting again.
	if(x>vW*0.07&&x<vW*0.17&&y>(top+0.41*share)*vH&&y<(top+0.52*share)*vH&&d1&&level==1){
		if(bark!=0){
		sp.play(bark, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		
		d1=false;
		dogscount--;
		// The label shows the new count, so after the first dog it reads "2 dogs,".
		dogs.setText(dogscount + " dogs,");
		
		// At 0 the dog label is struck out and greyed with the same colour used for found objects.
		if(dogscount==0){
			dogs.setPaintFlags(dogs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
			dogs.setTextColor(0xff979aaa);
		}
		
		itemscount++;
		// 13 is 3 dogs plus 10 objects. The picture is swapped before level++ and changeText, so
		// the view no longer draws luxury when changeText recycles it; the remaining level 1
		// blocks then fail their level==1 test.
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	
	// Second level 1 dog, at the bottom: an upper bound of 0.999 of share keeps the region just
	// inside the picture's lower edge.
	if(x>vW*0.06&&x<vW*0.2&&y>(top+0.88*share)*vH&&y<(top+0.999*share)*vH&&d2&&level==1){
		if(bark!=0){
		sp.play(bark, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		d2=false;
		dogscount--;
		dogs.setText(dogscount + " dogs,");
		
		if(dogscount==0){
			dogs.setPaintFlags(dogs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
			dogs.setTextColor(0xff979aaa);
		}
		
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	
	if(x>vW*0.63&&x<vW*0.78&&y>(top+0.8*share)*vH&&y<(top+0.92*share)*vH&&d3&&level==1){
		if(bark!=0){
		sp.play(bark, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		d3=false;
		dogscount--;
		dogs.setText(dogscount + " dogs,");
		
		if(dogscount==0){
			dogs.setPaintFlags(dogs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
			dogs.setTextColor(0xff979aaa);
		}
		
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	
	// Object regions follow the dog pattern but play ding: clear the flag, OR in strike-through on
	// the matching label, grey it and count the hit.
	if(x>vW*0.3&&x<vW*0.37&&y>(top+0.26*share)*vH&&y<(top+0.32*share)*vH&&i1&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i1=false;
		item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item1.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}	
	}
	
	if(x>vW*0.94&&x<vW*0.99&&y>(top+0.38*share)*vH&&y<(top+0.54*share)*vH&&i2&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i2=false;
		item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item2.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.65&&x<vW*0.75&&y>(top+0.0001*share)*vH&&y<(top+0.1*share)*vH&&i3&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i3=false;
		item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item3.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.84&&x<vW*0.999&&y>(top+0.9*share)*vH&&y<(top+0.999*share)*vH&&i4&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i4=false;
		item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item4.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.38&&x<vW*0.62&&y>(top+0.05*share)*vH&&y<(top+0.16*share)*vH&&i5&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i5=false;
		item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item5.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.85&&x<vW*0.92&&y>(top+0.26*share)*vH&&y<(top+0.58*share)*vH&&i6&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i6=false;
		item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item6.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.49&&x<vW*0.6&&y>(top+0.8*share)*vH&&y<(top+0.999*share)*vH&&i7&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i7=false;
		item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item7.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.83&&x<vW*0.92&&y>(top+0.68*share)*vH&&y<(top+0.86*share)*vH&&i8&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i8=false;
		item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item8.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.52&&x<vW*0.6&&y>(top+0.54*share)*vH&&y<(top+0.66*share)*vH&&i9&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i9=false;
		item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item9.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.52&&x<vW*0.62&&y>(top+0.2*share)*vH&&y<(top+0.3*share)*vH&&i10&&level==1){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i10=false;
		item10.setPaintFlags(item10.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item10.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==13){
			iv.setImageBitmap(proverbs);
			
			level++;
			changeText();
		}
	}
	
	
	// If a level 1 hit has just advanced the level, stop here so the same tap is neither tested
	// against level 2 regions nor treated as a miss.
	if(level!=stage) return false;
	// This one region counts as two dogs: it clears d2 too and subtracts 2, but adds only 1 to
	// itemscount. That is why level 2 ends at 12, which is 2 dog hits plus 10 items.
	if(x>vW*0.62&&x<vW*0.7&&y>(top+0.6*share)*vH&&y<(top+0.7*share)*vH&&d1&&level==2){
		if(bark!=0){
		sp.play(bark, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		d1=false;
		d2=false;
		dogscount=dogscount-2;
		dogs.setText(dogscount + " dogs,");
		
		if(dogscount==0){
			dogs.setPaintFlags(dogs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
			dogs.setTextColor(0xff979aaa);
		}
		
		itemscount++;
		if(itemscount==12){
			// archduke becomes the level 3 picture before changeText recycles proverbs.
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	// The other level 2 dog subtracts only 1, so the count goes from 3 to 0 once both dog regions
	// are hit.
	if(x>vW*0.33&&x<vW*0.45&&y>(top+0.7*share)*vH&&y<(top+0.82*share)*vH&&d3&&level==2){
		if(bark!=0){
		sp.play(bark, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		d3=false;
		dogscount--;
		dogs.setText(dogscount + " dogs,");
		
		if(dogscount==0){
			dogs.setPaintFlags(dogs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
			dogs.setTextColor(0xff979aaa);
		}
		
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	// Level 2 object regions reuse the i flags that changeText reset, placed on the second
	// picture.
	if(x>vW*0.34&&x<vW*0.45&&y>(top+0.35*share)*vH&&y<(top+0.5*share)*vH&&i1&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i1=false;
		item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item1.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.82&&x<vW*0.96&&y>(top+0.4*share)*vH&&y<(top+0.5*share)*vH&&i2&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i2=false;
		item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item2.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.85&&x<vW*0.95&&y>(top+0.85*share)*vH&&y<(top+0.999*share)*vH&&i3&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i3=false;
		item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item3.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.66&&x<vW*0.74&&y>(top+0.39*share)*vH&&y<(top+0.52*share)*vH&&i4&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i4=false;
		item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item4.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.52&&x<vW*0.61&&y>(top+0.47*share)*vH&&y<(top+0.59*share)*vH&&i5&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i5=false;
		item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item5.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.24&&x<vW*0.32&&y>(top+0.4*share)*vH&&y<(top+0.51*share)*vH&&i6&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i6=false;
		item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item6.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.72&&x<vW*0.82&&y>(top+0.57*share)*vH&&y<(top+0.71*share)*vH&&i7&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i7=false;
		item7.setPaintFlags(item7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item7.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.45&&x<vW*0.55&&y>(top+0.15*share)*vH&&y<(top+0.32*share)*vH&&i8&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i8=false;
		item8.setPaintFlags(item8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item8.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.15&&x<vW*0.25&&y>(top+0.5*share)*vH&&y<(top+0.65*share)*vH&&i9&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i9=false;
		item9.setPaintFlags(item9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item9.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.08&&x<vW*0.18&&y>(top+0.05*share)*vH&&y<(top+0.2*share)*vH&&i10&&level==2){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i10=false;
		item10.setPaintFlags(item10.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item10.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==12){
			iv.setImageBitmap(archduke);
			
			level++;
			changeText();
		}
	}
	
	// Same guard for a level 2 hit that has just moved the game to level 3.
	if(level!=stage) return false;
	// Level 3 has a single dog region that takes dogscount from 2 straight to 0; with six objects,
	// 1 plus 6 gives the 7 hits that end the level.
	if(x>vW*0.4&&x<vW*0.62&&y>(top+0.8*share)*vH&&y<(top+0.999*share)*vH&&d1&&level==3){
		if(bark!=0){
		sp.play(bark, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		d1=false;
		dogscount=dogscount-2;
		// Same wording as changeText case 3, so the label reads "0 dogs that aren't in a
		// painting," after the hit.
		dogs.setText(dogscount + " dogs that aren't in a painting,");
		
		if(dogscount==0){
			dogs.setPaintFlags(dogs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
			dogs.setTextColor(0xff979aaa);
		}
		
		itemscount++;
		if(itemscount==7){
			// win replaces the picture before changeText recycles archduke.
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}

	}
	
	// Only i1 to i6 have regions on level 3, matching the six labels changeText sets for it.
	if(x>vW*0.02&&x<vW*0.17&&y>(top+0.75*share)*vH&&y<(top+0.999*share)*vH&&i1&&level==3){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i1=false;
		item1.setPaintFlags(item1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item1.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==7){
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.09&&x<vW*0.2&&y>(top+0.28*share)*vH&&y<(top+0.44*share)*vH&&i2&&level==3){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i2=false;
		item2.setPaintFlags(item2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item2.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==7){
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.72&&x<vW*0.999&&y>(top+0.08*share)*vH&&y<(top+0.25*share)*vH&&i3&&level==3){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i3=false;
		item3.setPaintFlags(item3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item3.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==7){
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.32&&x<vW*0.6&&y>(top+0.04*share)*vH&&y<(top+0.35*share)*vH&&i4&&level==3){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i4=false;
		item4.setPaintFlags(item4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item4.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==7){
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.7&&x<vW*0.9&&y>(top+0.54*share)*vH&&y<(top+0.85*share)*vH&&i5&&level==3){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i5=false;
		item5.setPaintFlags(item5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item5.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==7){
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}
	}
	if(x>vW*0.001&&x<vW*0.2&&y>(top+0.05*share)*vH&&y<(top+0.24*share)*vH&&i6&&level==3){
		if(ding!=0){
		sp.play(ding, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
		i6=false;
		item6.setPaintFlags(item6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//strike through
		item6.setTextColor(0xff979aaa);
		itemscount++;
		if(itemscount==7){
			iv.setImageBitmap(win);
			
			level++;
			changeText();
		}
	}
	
	// Same guard for a level 3 hit that has just moved the game to level 4.
	if(level!=stage) return false;
	// Level 4 has no flag and no count: every tap inside this area starts the activity the intent
	// action resolves to, on each tap.
	if(x>vW*0.37&&x<vW*0.65&&y>(top+0.15*share)*vH&&y<(top+0.25*share)*vH&&level==4){
		startActivity(new Intent("com.privenex.findfido.FIDO"));
	} else if(itemscount==found){
		if(wrong!=0){
		sp.play(wrong, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
		}
	}

	// Returning false leaves the event unconsumed by this listener.
	return false;
	
}

/**
 * Sets up the level just reached. Callers must increment level first and must already have shown
 * the next picture, because each case recycles the previous one. Levels other than 2, 3 and 4
 * match no case and change nothing.
 */
public void changeText(){
	
	switch(level){
	
	case 2:
		// Counts restart for the new level; level 2 again has three dogs.
		dogscount=3;
		itemscount=0;
		
		dogs.setText(dogscount + " dogs,");
		dogs.setTextColor(Color.BLACK);
		// AND with the inverted flag clears only strike-through, undoing the OR from onTouch while
		// keeping the label's other paint flags.
		dogs.setPaintFlags(dogs.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		
		item1.setTextColor(Color.BLACK);
		item1.setPaintFlags(item1.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item2.setTextColor(Color.BLACK);
		item2.setPaintFlags(item2.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item3.setTextColor(Color.BLACK);
		item3.setPaintFlags(item3.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item4.setTextColor(Color.BLACK);
		item4.setPaintFlags(item4.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item5.setTextColor(Color.BLACK);
		item5.setPaintFlags(item5.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item6.setTextColor(Color.BLACK);
		item6.setPaintFlags(item6.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item7.setTextColor(Color.BLACK);
		item7.setPaintFlags(item7.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item8.setTextColor(Color.BLACK);
		item8.setPaintFlags(item8.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item9.setTextColor(Color.BLACK);
		item9.setPaintFlags(item9.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item10.setTextColor(Color.BLACK);
		item10.setPaintFlags(item10.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		
		// New list for the second picture; the level 2 regions in onTouch test i1 to i10 against
		// these labels.
		item1.setText(" a crescent moon,");
		item2.setText(" an eel,");
		item3.setText(" an axe,");
		item4.setText(" a fish eating a fish,");
		item5.setText(" a fox eating at a dinner table,");
		item6.setText(" an egg in a nest,");
		item7.setText(" a fake beard,");
		item8.setText(" a violin,");
		item9.setText(" a pair of scissors,");
		item10.setText(" people kissing  ");
		
		// Every flag goes back to true so each region of the new level can be hit once.
		d1 = true;
		d2 = true;
		d3 = true;
		
		i1 = true;
		i2 = true;
		i3 = true;
		i4 = true;
		i5 = true;
		i6 = true;
		i7 = true;
		i8 = true;
		i9 = true;
		i10 = true;

		// luxury is no longer displayed, so its pixels can be freed; the field is nulled because a
		// recycled bitmap cannot be drawn again, and gc only requests a collection.
		luxury.recycle();
		luxury = null;
		Runtime.getRuntime().gc();
		
		paintingname.setText("'Netherlandish Proverbs,' 1659, by Pieter Bruegel the Elder");
		break;
		
	case 3:
		// Level 3 starts at 2 because its single dog region subtracts 2.
		dogscount=2;
		itemscount=0;
		
		dogs.setText(dogscount + " dogs that aren't in a painting,");
		dogs.setTextColor(Color.BLACK);
		dogs.setPaintFlags(dogs.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		
		item1.setTextColor(Color.BLACK);
		item1.setPaintFlags(item1.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item2.setTextColor(Color.BLACK);
		item2.setPaintFlags(item2.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item3.setTextColor(Color.BLACK);
		item3.setPaintFlags(item3.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item4.setTextColor(Color.BLACK);
		item4.setPaintFlags(item4.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item5.setTextColor(Color.BLACK);
		item5.setPaintFlags(item5.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item6.setTextColor(Color.BLACK);
		item6.setPaintFlags(item6.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item7.setTextColor(Color.BLACK);
		item7.setPaintFlags(item7.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item8.setTextColor(Color.BLACK);
		item8.setPaintFlags(item8.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item9.setTextColor(Color.BLACK);
		item9.setPaintFlags(item9.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		item10.setTextColor(Color.BLACK);
		item10.setPaintFlags(item10.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		
		item1.setText(" 'Portrait of Pieter Bruegel',");
		item2.setText(" 'Self-portrait' by Leonardo da Vinci,");
		item3.setText(" 'Netherlandish Proverbs,' by Pieter Bruegel,");
		item4.setText(" 'Beware of Luxury' by Jan Steen,");
		item5.setText(" the 'Mona Lisa' by Leonardo da Vinci,");
		item6.setText(" the 'Last Supper,' by Leonardo da Vinci  ");
		// Labels 7 to 10 are emptied because level 3 lists six objects; i7 to i10 are still reset
		// below, but no level 3 region reads them.
		item7.setText("");
		item8.setText("");
		item9.setText("");
		item10.setText("");
		
		d1 = true;
		d2 = true;
		d3 = true;
		
		i1 = true;
		i2 = true;
		i3 = true;
		i4 = true;
		i5 = true;
		i6 = true;
		i7 = true;
		i8 = true;
		i9 = true;
		i10 = true;
		
		// proverbs stopped being shown when onTouch switched to archduke, so it can be recycled
		// here.
		proverbs.recycle();
		proverbs = null;
		Runtime.getRuntime().gc();
		
		paintingname.setText("'Gallery of Arhduke Leopold,' 1651, by David Teniers the Younger (modified)");
		break;
		
	case 4:
		// The win sound plays once on reaching level 4, if its ID is nonzero.
		if(flute!=0){
		sp.play(flute, 1.0F, 1.0F, 0, 0, 1.0F);//(soundID,leftVol,rightVol,priority,loop,pitch)
	}
	
		// The dog label carries the win message, so its strike-through and grey colour from level
		// 3 are cleared first.
		dogs.setTextColor(Color.BLACK);
		dogs.setPaintFlags(dogs.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
		
		dogs.setText("You found Fido!");
		// find and the six labels are emptied so that only the win message remains. itemscount and
		// the flags keep their level 3 values, so onTouch's miss check still applies on level 4.
		find.setText("");
		item1.setText("");
		item2.setText("");
		item3.setText("");
		item4.setText("");
		item5.setText("");
		item6.setText("");
		
		// archduke is recycled here, while win stays in memory as the picture being shown.
		archduke.recycle();
		archduke = null;
		Runtime.getRuntime().gc();
		
		paintingname.setText("'The Merry Family,' 1668, by Jan Steen");
		break;	
	}
}

}
