/*
 * Shows a static about-us page. onCreate inflates the layout, then initViews finds the title bar
 * and content views. It shows a back button that closes the activity. It fills the content with a
 * string resource passed through toHalfWidth, so full-width letters, digits, punctuation and the
 * ideographic space display as their ASCII forms.
 */
package com.example.csmall.Activity.Person;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;

public class PersonAboutWe_Activity extends BaseActivity implements OnClickListener
{
	private TextView contentView;
	private ImageView backView;
	private TextView titleView;
	private String aboutUsText;

	// 全角字符转半角
	public static String toHalfWidth(String input)
	{
		// Maps full-width forms to their ASCII counterparts and leaves every other char unchanged.
		// A null input throws; an empty one gives "".
		char[] char_array = input.toCharArray();

		for (int i = 0; i < char_array.length; i++)
		{
			// Only the char 12288 turns into a space. The exclusive bounds cover 65281 to 65374,
			// so 65281 becomes 65281 - 65248 = 33 ('!') and 65374 becomes 126 ('~').
			if (char_array[i] == 12288)
				char_array[i] = ' ';
			else if((char_array[i] > 65280) && (char_array[i] < 65375))
				char_array[i] -= 65248;
		}
		return new String(char_array);
	}
	
	private void initViews()
	{
		backView = (ImageView)findViewById(R.id.left_button);
		titleView = (TextView) findViewById(R.id.transparent_title_text);
		contentView = (TextView) findViewById(R.id.info_content);

		backView.setVisibility(View.VISIBLE);
		backView.setImageResource(R.drawable.btn_back);
		
		titleView.setText("关于我们");
		backView.setOnClickListener(this);
		
		aboutUsText = getResources().getString(R.string.about_us_text);			
		contentView.setText(toHalfWidth(aboutUsText));
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.left_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_about_us);
		// initViews must run after setContentView, because its findViewById calls search this
		// layout.
		initViews();
	}

}
