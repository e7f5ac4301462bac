/*
 * Shows one practice question: its type label, HTML title, options and, when explanation text
 * exists, an explanation panel, in day or night colors. initView decodes the question from the
 * JSON in the arguments and calls bindQuestion, which sets the views and builds the option rows
 * without marking answers. showOptions is public and can be called again to rebuild the rows with
 * the correct options marked. Tapping the root view asks the host activity to toggle its screen
 * state.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.shunxuExercises;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.HtmlImageGetter;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.PlaySequentialExercisesRActivity;

import java.util.List;

import app.util.BaseUrlUtils;
import app.util.DateUtils;
import app.util.HtmlFormatUtils;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExcSequentialFragment extends BaseFragment {

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.iv_play_sequential_title_label)
    ImageView ivPlaySequentialTitleLabel;
    @BindView(R.id.tv_play_sequential_title)
    HtmlTextView tvPlaySequentialTitle;
    @BindView(R.id.tv_play_sequential_desc)
    HtmlTextView tvPlaySequentialDesc;
    @BindView(R.id.ll_play_sequential_select)
    LinearLayout llPlaySequentialSelect;
    @BindView(R.id.root_view2)
    RelativeLayout rootView2;
    @BindView(R.id.rl_play_sequential_bottom)
    RelativeLayout rlPlaySequentialBottom;
    @BindView(R.id.view_play_sequential_desc1)
    View viewPlaySequentialDesc1;
    @BindView(R.id.view_play_sequential_desc2)
    View viewPlaySequentialDesc2;
    @BindView(R.id.tv_play_sequential_title00)
    HtmlTextView tvPlaySequentialTitle00;

    /**
     * Decoded from the "data" argument; bindQuestion and showOptions dereference it, so the
     * arguments must carry that JSON.
     */
    private QuestionBean question;
    private int position;
    /**
     * Read from preferences in bindQuestion; showOptions uses the value stored then.
     */
    private boolean nightMode;

    /**
     * True once showOptions has filled the container, so that bindQuestion does not replace rows
     * an earlier call built, such as rows with answers marked.
     */
    private boolean optionsShown = false;


    @OnClick({R.id.root_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_view:
                ((PlaySequentialExercisesRActivity) getActivity()).toggleScreenState();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_sequential;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // "pos" defaults to 0 when absent.
            position = arguments.getInt("pos", 0);
            String data = arguments.getString("data");
            question = JsonUtils.fromJson(data, QuestionBean.class);
        }
        bindQuestion();
    }

    @Override
    protected void loadData() {

    }

    private void bindQuestion() {
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        // Types 1 and 2 each have their own label image; any other value gets the third.
        if (question.getType() == 1) {
            ivPlaySequentialTitleLabel.setImageResource(R.mipmap.icon_danxuan_bg);
        } else if (question.getType() == 2) {
            ivPlaySequentialTitleLabel.setImageResource(R.mipmap.icon_duoxuan_bg);
        } else {
            ivPlaySequentialTitleLabel.setImageResource(R.mipmap.icon_panduan_bg);
        }
        StringBuilder titleBuilder = new StringBuilder();
        // A run of &nbsp; entities indents the title. For a title starting with "<p>" or "<img>",
        // the run goes right after that opening tag, so the tag stays first: "<p>Q" becomes "<p>",
        // then the spaces, then "Q". substring(3) and substring(5) skip exactly those tags.
        try {
            String title = question.getTitle();
            if (title.startsWith("<p>")) {
                titleBuilder.append("<p>");
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                titleBuilder.append(title.substring(3));
            } else if (title.startsWith("<img>")) {
                titleBuilder.append("<img>");
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                titleBuilder.append(title.substring(5));
            } else {
                titleBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                titleBuilder.append(title);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The image getter is bound to the title view, so inline images in the HTML load into it.
        HtmlImageGetter htmlImageGetter2 = new HtmlImageGetter(tvPlaySequentialTitle);
        htmlImageGetter2.configure(true, 100);
        tvPlaySequentialTitle.setHtml(titleBuilder.toString(), htmlImageGetter2);

        //设置解析
        if (TextUtils.isEmpty(question.getExplainEasy())
                && TextUtils.isEmpty(question.getExplainDetail())) {
            // With neither explanation text, the separators and bottom panel are hidden; skill
            // content on its own does not show the panel.
            viewPlaySequentialDesc1.setVisibility(View.GONE);
            viewPlaySequentialDesc2.setVisibility(View.GONE);
            rlPlaySequentialBottom.setVisibility(View.GONE);
        } else {
            viewPlaySequentialDesc1.setVisibility(View.VISIBLE);
            viewPlaySequentialDesc2.setVisibility(View.VISIBLE);
            rlPlaySequentialBottom.setVisibility(View.VISIBLE);
            //图片
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tvPlaySequentialDesc);
            htmlImageGetter.configure(true, 100);
            String baseUrl = BaseUrlUtils.getBaseUrl(getActivity());
            // Skill content takes priority over the easy explanation, and the easy explanation
            // over the detailed one; each is formatted against the base URL before display.
            if (!TextUtils.isEmpty(question.getSkillContent())) {
                String skillContent = HtmlFormatUtils.format(question.getSkillContent(), baseUrl);
                tvPlaySequentialDesc.setHtml(skillContent, htmlImageGetter);
            } else if (!TextUtils.isEmpty(question.getExplainEasy())) {
                String easySource = HtmlFormatUtils.format(question.getExplainEasy(), baseUrl);
                tvPlaySequentialDesc.setHtml(easySource, htmlImageGetter);
            } else {
                String detailSource = HtmlFormatUtils.format(question.getExplainDetail(), baseUrl);
                tvPlaySequentialDesc.setHtml(detailSource, htmlImageGetter);
            }
        }
        if (!optionsShown) {
            // false leaves answers unmarked on first display.
            showOptions(false);
        }
        // Option rows choose their own colors from nightMode inside showOptions; this only colors
        // the title and the backgrounds.
        if (nightMode) {
            //黑夜模式
            rlPlaySequentialBottom.setBackgroundResource(R.mipmap.shape_excercise_night_background);
            tvPlaySequentialTitle.setTextColor(ResourceUtil.getColor(R.color.white));
        } else {
            //白天模式
            rlPlaySequentialBottom.setBackgroundResource(R.mipmap.shape_excercise_white_background);
            tvPlaySequentialTitle.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
        }
        if (nightMode) {//黑夜模式
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.black));
            rootView2.setBackgroundResource(R.mipmap.bg_playbar_show_n);
        } else {//白天模式
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            rootView2.setBackgroundResource(R.mipmap.bg_playbar_show);
        }
    }

    /**
     * Rebuilds every option row from the JSON selection list. When isShow is true, each option
     * whose letter is in the answer has its letter swapped for a check mark.
     */
    public void showOptions(boolean isShow) {
        // Without bound views, nothing is built and optionsShown is cleared, so a later
        // bindQuestion builds the rows.
        if (llPlaySequentialSelect != null) {
            optionsShown = true;
            // Clearing first makes repeated calls replace the rows instead of appending to them.
            llPlaySequentialSelect.removeAllViews();
            // The selection is a JSON array holding one HTML string per option.
            List<String> selectionList = JsonUtils.fromJsonList(question.getSelection(), String.class);
            for (int i = 0; i < selectionList.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_play_sequential_exercises, null);
                // This local shadows the field, which is why the row is added through
                // this.llPlaySequentialSelect below.
                LinearLayout llPlaySequentialSelect = linearLayout.findViewById(R.id.ll_play_sequential_item);
                ImageView ivPlaySequentialIcon = linearLayout.findViewById(R.id.iv_play_sequential_icon);
                TextView tvPlaySequentialSelect = linearLayout.findViewById(R.id.tv_play_sequential_select);
                HtmlTextView tvPlaySequentialSelectContent = linearLayout.findViewById(R.id.tv_play_sequential_select_content);
                if (nightMode) {
                    ivPlaySequentialIcon.setImageResource(R.mipmap.icon_button_n_bg);
                    tvPlaySequentialSelect.setTextColor(ResourceUtil.getColor(R.color.white));
                    tvPlaySequentialSelectContent.setTextColor(ResourceUtil.getColor(R.color.white));
                } else {
                    ivPlaySequentialIcon.setImageResource(R.mipmap.icon_button_bg);
                    tvPlaySequentialSelect.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
                    tvPlaySequentialSelectContent.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
                }
                // The letter is shown as the row label and also used to test against the answer.
                String slectStr = DateUtils.getOptionLetter(i);
                tvPlaySequentialSelect.setText(slectStr);
                HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tvPlaySequentialSelectContent);
                htmlImageGetter.configure(true, 100);
                tvPlaySequentialSelectContent.setHtml(selectionList.get(i), htmlImageGetter);
                //设置正确答案
                if (isShow && question.getAnswer().contains(slectStr)) {
                    // contains is a substring test. If getOptionLetter gives "A" and "C" for
                    // indices 0 and 2 and the answer is "AC", both rows lose their letter and show
                    // the check image.
                    tvPlaySequentialSelect.setVisibility(View.GONE);
                    ivPlaySequentialIcon.setImageResource(R.mipmap.icon_hook);
                }
                this.llPlaySequentialSelect.addView(linearLayout);
            }
        } else {
            optionsShown = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
