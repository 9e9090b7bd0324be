package com.norvovio.android.library.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvovio.android.library.HSNShop;
import com.norvovio.android.library.R;
import com.norvovio.android.library.constants.Constants;
import com.norvovio.android.library.enumerator.LinkType;
import com.norvovio.android.library.helpers.link.LinkHlpr;

/**
 * Shows the review prompt: Rate opens the store page and stops further prompts, Remind me later
 * asks again once enough sessions have been counted anew, No Thanks stops further prompts.
 */
public class ReviewPromptHlpr
{
	private final AlertDialog _dialog;
	
	public ReviewPromptHlpr(final Activity act, LayoutInflater inflater)
	{
		View view = inflater.inflate(R.layout.review_prompt, null);
		((TextView) view.findViewById(R.id.review_prompt_title)).setText(Constants.REVIEW_PROMPT_TITLE_MESSAGE);
		((TextView) view.findViewById(R.id.review_prompt_body)).setText(Constants.REVIEW_PROMPT_BODY_MESSAGE);
		_dialog = new AlertDialog.Builder(act).setView(view).setCancelable(false).create();
		
		setButton(view, R.id.review_prompt_rate, Constants.REVIEW_PROMPT_RATE_BUTTON_MESSAGE, new Runnable()
		{
			@Override
			public void run()
			{
				HSNShop.stopReviewPrompt();
				LinkHlpr.processLink(act, LinkType.AppStoreLink, true, MarketHlpr.getMarketIntent());
			}
		});
		setButton(view, R.id.review_prompt_remind, Constants.REVIEW_PROMPT_REMIND_ME_LATER_BUTTON_MESSAGE, null);
		setButton(view, R.id.review_prompt_no_thanks, Constants.REVIEW_PROMPT_NO_THANKS_BUTTON_MESSAGE, new Runnable()
		{
			@Override
			public void run()
			{
				HSNShop.stopReviewPrompt();
			}
		});
		
		_dialog.show();
	}
	
	/**
	 * Each button closes the prompt, then does its part, if any.
	 */
	private void setButton(View view, int id, String text, final Runnable action)
	{
		Button button = view.findViewById(id);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_dialog.dismiss();
				if (action != null)
				{
					action.run();
				}
			}
		});
	}
}
