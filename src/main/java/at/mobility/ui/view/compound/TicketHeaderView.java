/*
 * Shows a three-step progress header for ticket creation, where each step has an icon, a title and
 * a subtitle, with divider images between them. The constructor inflates the header layout into
 * this horizontal LinearLayout. onFinishInflate then binds the children into four ordered lists.
 * showStep and showTutorial only change images, text style and visibility on those lists, so
 * binding must have run first.
 */
package at.mobility.ui.view.compound;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ch.swift.lilli.R;

import java.util.List;

public class TicketHeaderView extends LinearLayout {

    /**
     * Index i holds the icon for step i + 1, and showStep addresses the icons by that position.
     */
    @Bind({R.id.ticketHeader_imageView_step1, R.id.ticketHeader_imageView_step2,
            R.id.ticketHeader_imageView_step3}) List<ImageView> icons;

    @Bind({R.id.ticketHeader_divider_leftPart1, R.id.ticketHeader_divider_leftPart2,
            R.id.ticketHeader_divider_middlePart1, R.id.ticketHeader_divider_middlePart2,
            R.id.ticketHeader_divider_rightPart1,
            R.id.ticketHeader_divider_rightPart2}) List<ImageView> dividers;

    @Bind({R.id.ticketHeader_textView_title1, R.id.ticketHeader_textView_title2,
            R.id.ticketHeader_textView_title3}) List<TextView> titles;

    @Bind({R.id.ticketHeader_textView_subtitle1, R.id.ticketHeader_textView_subtitle2,
            R.id.ticketHeader_textView_subtitle3}) List<TextView> subtitles;

    public TicketHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.view_ticket_header, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here finds the children that the constructor's inflate has already added; until
        // this runs, all four lists are null.
        ButterKnife.bind(this);
    }

    /**
     * Marks one step as current. For example, step 2 gives step1 unset, step2 set and step3 unset.
     * Any value other than 1, 2 or 3 leaves the icons unchanged. Dividers, titles and subtitles
     * are never touched here, so tutorial styling stays in place.
     */
    public void showStep(int step) {
        if (step == 1) {
            icons.get(0).setImageResource(R.drawable.ic_ticketcreation_step1_set);
            icons.get(1).setImageResource(R.drawable.ic_ticketcreation_step2_unset);
            icons.get(2).setImageResource(R.drawable.ic_ticketcreation_step3_unset);
        }
        else if (step == 2) {
            icons.get(0).setImageResource(R.drawable.ic_ticketcreation_step1_unset);
            icons.get(1).setImageResource(R.drawable.ic_ticketcreation_step2_set);
            icons.get(2).setImageResource(R.drawable.ic_ticketcreation_step3_unset);
        }
        else if (step == 3) {
            icons.get(0).setImageResource(R.drawable.ic_ticketcreation_step1_unset);
            icons.get(1).setImageResource(R.drawable.ic_ticketcreation_step2_unset);
            icons.get(2).setImageResource(R.drawable.ic_ticketcreation_step3_set);
        }
    }

    /**
     * Switches all three icons to their tutorial images, turns every divider red, restyles every
     * title and makes every subtitle visible.
     */
    public void showTutorial() {
        icons.get(0).setImageResource(R.drawable.ic_ticketcreation_tutorial_step1);
        icons.get(1).setImageResource(R.drawable.ic_ticketcreation_tutorial_step2);
        icons.get(2).setImageResource(R.drawable.ic_ticketcreation_tutorial_step3);
        ButterKnife.apply(dividers, new ButterKnife.Action<ImageView>() {
            @Override
            public void apply(ImageView divider, int index) {
                divider.setImageResource(R.drawable.divider_red);
            }
        });
        ButterKnife.apply(titles, new ButterKnife.Action<TextView>() {
            @Override
            public void apply(TextView title, int index) {
                // getDimension already returns screen-scaled pixels, so the size is applied as raw
                // pixels to avoid scaling it a second time.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_size_14));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        });
        ButterKnife.apply(subtitles, new ButterKnife.Action<TextView>() {
            @Override
            public void apply(TextView subtitle, int index) {
                subtitle.setVisibility(View.VISIBLE);
            }
        });
    }
}
