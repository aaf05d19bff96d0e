/*
 * Shows a dialog for editing accelerometer sensitivity. It loads the current value from AppConfig
 * into a text view, and the step buttons rewrite that text. OK parses the text, passes it to the
 * level's SetSensitivity and closes the dialog; Cancel closes without saving.
 */
package com.zenvelio.games.letsbouncelite;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SensitivityDialo extends Dialog implements View.OnClickListener {
	private Button ok,cancel,inc,dec;
	private TextView val;
	public SensitivityDialo(Context context) {
		super(context);	
		setContentView(R.layout.sensitivitydialog);		
		setTitle("Accelerometer sensitivity");
		ok = (Button)findViewById(R.id.sensok);
		ok.setOnClickListener(this);
		cancel = (Button)findViewById(R.id.senscancel);
		cancel.setOnClickListener(this);
		inc = (Button)findViewById(R.id.incsens);
		inc.setOnClickListener(this);
		dec = (Button)findViewById(R.id.decsens);
		dec.setOnClickListener(this);
		val = (TextView)findViewById(R.id.sensvalue);
		val.setText(Float.toString(AppConfig.GetSensitivity()));
	}

	@Override
	public void onClick(View V) {
		if(V==ok)
		{
			GameActivity.instance.level.SetSensitivity(Float.valueOf((String)val.getText()));
			dismiss();
		}
		else if(V==cancel)
		{
			dismiss();
		}
		else if(V==inc)
		{
			// tenths of a unit: small steps below 1.0, whole steps above
			int temp = (int)(Float.valueOf((String)val.getText())*10);
			// Stepping up from 0.9 gives 1.0, and stepping up from 1.0 gives 2.0.
			if(temp<10)
				temp+=1;
			else
				temp+=10;
			val.setText(Float.toString((float)temp/10.0f));
				
		}
		else if(V==dec)
		{
			int temp = (int)(Float.valueOf((String)val.getText())*10);
			// Stepping down from 2.0 gives 1.0, but from 1.0 the value drops by a tenth to 0.9, so
			// the steps up and down differ at exactly 1.0.
			if(temp>10.0f)
				temp-=10;
			else
				temp-=1;
			// The value is clamped here so it never shows below 0.0.
			if(temp<0)
				temp = 0;
			val.setText(Float.toString((float)temp/10.0f));
		}
		
	}

}
