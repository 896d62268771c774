package com.lanrator.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

/**
 * Menu screen with three option rows, each opening through its own listener. The other cards and
 * icons are bound but get no behaviour here.
 */
public class TorvActivity extends AppCompatActivity {
	
	
	private LinearLayout topLayout;
	private CardView topCard;
	private TextView topTitle;
	private CardView optionCardOne;
	private CardView optionCardTwo;
	private CardView optionCardThree;
	private LinearLayout optionLayoutOne;
	private CardView optionCardFour;
	private TextView optionTextOne;
	private CardView optionCardFive;
	private ImageView iconOneA;
	private ImageView iconOneB;
	private LinearLayout optionLayoutTwo;
	private CardView optionCardSix;
	private TextView optionTextTwo;
	private CardView optionCardSeven;
	private ImageView iconTwoA;
	private ImageView iconTwoB;
	private LinearLayout optionLayoutThree;
	private CardView optionCardEight;
	private TextView optionTextThree;
	private CardView optionCardNine;
	private ImageView iconThreeA;
	private ImageView iconThreeB;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_torv);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Runs after initialize, which binds topLayout.
		applyTopCardStyle();
	}
	
	private void initialize(Bundle savedInstanceState) {
		topLayout = findViewById(R.id.linearHeader);
		topCard = findViewById(R.id.linearBackCard);
		topTitle = findViewById(R.id.textviewTitle);
		optionCardOne = findViewById(R.id.linearMenCrd);
		optionCardTwo = findViewById(R.id.linearSdial);
		optionCardThree = findViewById(R.id.linearSfont);
		optionLayoutOne = findViewById(R.id.linearPaM);
		optionCardFour = findViewById(R.id.linearMen);
		optionTextOne = findViewById(R.id.tvpay);
		optionCardFive = findViewById(R.id.linearMcd);
		iconOneA = findViewById(R.id.imgMen);
		iconOneB = findViewById(R.id.imgMmc);
		optionLayoutTwo = findViewById(R.id.linearMbi);
		optionCardSix = findViewById(R.id.linearPmc);
		optionTextTwo = findViewById(R.id.tupay);
		optionCardSeven = findViewById(R.id.linearTbet);
		iconTwoA = findViewById(R.id.imgMbi);
		iconTwoB = findViewById(R.id.imgSon);
		optionLayoutThree = findViewById(R.id.linearTeln);
		optionCardEight = findViewById(R.id.linearSon);
		optionTextThree = findViewById(R.id.vmpay);
		optionCardNine = findViewById(R.id.linearPmb);
		iconThreeA = findViewById(R.id.imgAes);
		iconThreeB = findViewById(R.id.imgStx);
		
		optionLayoutOne.setOnClickListener(new TorvClickListener1(this));
		optionLayoutTwo.setOnClickListener(new TorvClickListener2(this));
		optionLayoutThree.setOnClickListener(new TorvClickListener3(this));
	}
	
	private void applyTopCardStyle() {
		// Both gradient stops are white, so the fill is flat; GradientDrawable is used here for
		// its corner radii.
		Object gradientParams = new int[][]{new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}};
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, (int[])((int[][])gradientParams)[0]);
		// Radii are x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so 65 px
		// rounds only the two top corners.
		gradientDrawable.setCornerRadii(new float[]{65, 65, 65, 65, 0, 0, 0, 0});
		gradientDrawable.setStroke(0, Color.parseColor("#000000"));
		// An elevation of 6 px gives the header a shadow over the content below.
		topLayout.setElevation(6);
		topLayout.setBackground(gradientDrawable);
	}
	}
