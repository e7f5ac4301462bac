/*
 * Renders one practice question as a full-width list: a title row, one row per option parsed from
 * the question's selection JSON, and a footer row with answers, explanations, VIP gates and
 * navigation buttons. initView reads the position, exam type and question JSON from the arguments
 * and reads night mode, font size, province and level from SpUtils; the answer/recite mode comes
 * from the host SequentialExercisesRActivity's tabIndex. Option taps and the submit button change
 * the shared question object in place, redraw the option and footer rows, and post
 * XIAOFANG_FINISH_ONE_EXAM on EventBus once an answer is final. Explanation blocks and video
 * buttons are gated by isVip and by per-level counters in SpUtils. requestLimit asks the server
 * whether a free view remains, then either shows a VipDialog or loads a video through loadVideoUrl
 * or loadSkillVideo.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.shunxuExercises;

import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.HtmlImageGetter;
import com.zenreria.app.xiaofangproject.entity.MusicModeBean;
import com.zenreria.app.xiaofangproject.entity.SkillVideoUrlModeBean;
import com.zenreria.app.xiaofangproject.entity.VideoUrlModeBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.signup.JigouInfoJiucuoRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;

import app.http.ApiClient;
import app.http.UrlConfig;
import app.http.ApiObserver;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;
import app.util.TextFormatUtils;
import app.util.ThemeUtils;

import app.util.ToastUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;

//练习系统的子页面
public class ExercisesChirldRFragment extends BaseFragment {

    /**
     * Bound by ButterKnife from the layout returned by getLayoutId; the list shows the title,
     * option and footer rows built by loadItems.
     */
    @BindView(R.id.list_exercises_new_chirld)
    RecyclerView listExercisesNewChirld;
    /**
     * Background container whose drawable is swapped between night and day images in
     * onNightModeChanged and onViewReused.
     */
    @BindView(R.id.fl_exercises_new_chirld)
    FrameLayout flExercisesNewChirld;
    /**
     * Outer view whose background colour follows night mode, set together with
     * flExercisesNewChirld.
     */
    @BindView(R.id.root_view)
    FrameLayout rootView;

    /**
     * Created once in initView over the items list below, so every change to items must be
     * followed by a notify call on this adapter.
     */
    private ExercisesAdapter adapter;
    /**
     * Row layout kept by loadItems: index 0 is the title (type 1), indices 1..n are options (type
     * 2) and the last index is the footer (type 3); the tap handlers depend on this order when
     * they refresh range 1 to size-1.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();

    /**
     * Index of this question in the host's sequence, taken from the "pos" argument and sent back
     * in every finish event.
     */
    private int position;
    /**
     * From the "typeExam" argument, default 1; it decides whether option taps are handled at all
     * and whether the footer's previous/next bar is shown, and type 3 sets the boolean flag in
     * finish events.
     */
    private int examType;
    /**
     * Deserialized from the "data" argument; the tap handlers and the submit button change this
     * object directly, so the bound rows read its latest state on every rebind.
     */
    private QuestionBean question;
    /**
     * Overwritten from the host activity's tabIndex in loadItems and onViewReused, so the initial
     * 1 only holds until the first of those runs.
     */
    private int examMode = 1; // 1答题模式、2背题模式

    /**
     * Cached copy of the "excercise_is_night_mode" preference, refreshed in onNightModeChanged and
     * onViewReused before a full rebind.
     */
    private boolean nightMode;
    /**
     * Cached "excercise_font_size" preference, default 3; the bind methods map 0..5 to 15, 16, 18,
     * 20, 21 and 22 dip, so the default gives 20 dip.
     */
    private int fontSize;
    /**
     * Option texts parsed from the question's selection JSON; each entry becomes one option row.
     */
    private List<String> selections;
    /**
     * Stored "join_exam_provice" value, default -1, sent as "proviceId" in the video requests.
     */
    private int provinceId;
    /**
     * Stored "join_exam_level", default -1, added to the end of every limit counter key, e.g.
     * level 2 reads "jingjianjiexi_limit_num2", and sent as "level" in the requests.
     */
    private int level;
    /**
     * Created in requestLimit when no free views remain; dismissed and cleared in onDestroyView so
     * it does not outlive the view.
     */
    private VipDialog limitDialog;

    /**
     * Multi-type adapter: the item type of each ListMulBean selects one of three layouts and one
     * of the outer bind methods.
     */
    private class ExercisesAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {

        /**
         * Registers type 1 for the title, type 2 for an option and type 3 for the footer; these
         * must match the types loadItems gives to ListMulBean.
         */
        public ExercisesAdapter(List<ListMulBean> data) {
            super(data);
            this.addItemType(1, R.layout.item_exam_title);
            this.addItemType(2, R.layout.item_exam_option);
            this.addItemType(3, R.layout.item_exam_footer);
        }

        /**
         * Dispatches by view type to the fragment's bind methods, which read fragment state
         * (question, examMode, nightMode, fontSize) as well as the item; a type other than 1, 2 or
         * 3 binds nothing.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMulBean item) {
            int itemType = helper.getItemViewType();
            switch (itemType) {
                case 1:
                    convertTitle(helper, item);
                    break;
                case 2:
                    convertOption(helper, item);
                    break;
                case 3:
                    convertFooter(helper, item);
                    break;
            }

        }

        /**
         * Simply delegates to the base count, which is the size of items.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Binds the title row: the question-type icon, the indented HTML title, two audio buttons and
     * a short skill hint whose full text may be limited to one line for non-VIP users.
     */
    private void convertTitle(BaseViewHolder helper, ListMulBean item) {
        ImageView imgType = helper.getView(R.id.img_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView typeText = helper.getView(R.id.tv_type_text);
        HtmlTextView tvTitle1 = helper.getView(R.id.tv_title_1);
        LinearLayout LayoutJiantijiexi = helper.getView(R.id.ll_layout_jiantijiexi);
        LinearLayout rlJinagjianjiexi = helper.getView(R.id.rl_jinagjianjiexi);
        TextView tvjiexiA = helper.getView(R.id.tv_jiexi_aa);
        TextView tvjiexiB = helper.getView(R.id.tv_jiexi_bb);
        TextView tvJiexi = helper.getView(R.id.tv_jiantijiexi);
        TextView tvTupianhTag = helper.getView(R.id.tv_tupianh_tagg);
        RelativeLayout rltupianjiexiVip = helper.getView(R.id.rl_tupianjiexi_vipc);
        // The explanation layout is made visible on every bind; only its inner parts are hidden
        // below.
        LayoutJiantijiexi.setVisibility(View.VISIBLE);
        // Colours are set on every bind because row views are recycled and would otherwise keep
        // the previous theme.
        if (nightMode) {
            rltupianjiexiVip.setBackgroundResource(R.drawable.btn_bg_qianvip_l);
            tvJiexi.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            typeText.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
        } else {
            rltupianjiexiVip.setBackgroundResource(R.drawable.btn_bg_qianvip_day_l);
            tvJiexi.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            typeText.setTextColor(ResourceUtil.getColor(R.color.font_color_03));

        }
        // The VIP banner opens the membership page; it is only visible when the skill text is
        // locked below.
        rltupianjiexiVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(VipMemberInfoActivity.class);
            }
        });
        // With no skill content, both the tag and the hint block are hidden; otherwise the tag
        // shows and the text is themed by TextFormatUtils.
        if (TextUtils.isEmpty(question.getSkillContent())) {
            tvTupianhTag.setVisibility(View.GONE);
            rlJinagjianjiexi.setVisibility(View.GONE);
        } else {
            tvTupianhTag.setVisibility(View.VISIBLE);
            String themName = ThemeUtils.getTheme(getActivity());
            String modifytitle = TextFormatUtils.format(question.getSkillContent(), themName);
            tvJiexi.setText(modifytitle);
            // VIP types 1 or 2 unlock the full text; other users depend on the stored counter for
            // the current level.
            if (isVip(1) || isVip(2)) {
                rltupianjiexiVip.setVisibility(View.GONE);
                tvJiexi.setSingleLine(false);
            } else {
                // The default of 1 means a user with no stored counter sees the full text; only a
                // stored value of 0 or less shows the banner and cuts the text to one line.
                int num = SpUtils.getInt("jingjianjiexi_limit_num" + this.level, 1);
                if (num <= 0) {
                    rltupianjiexiVip.setVisibility(View.VISIBLE);
                    tvJiexi.setSingleLine(true);
                } else {
                    rltupianjiexiVip.setVisibility(View.GONE);
                    tvJiexi.setSingleLine(false);
                }
            }
        }
        // Tapping the tag only reveals the hint block; nothing here hides it again until the next
        // bind changes its visibility.
        tvTupianhTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlJinagjianjiexi.setVisibility(View.VISIBLE);
            }
        });

        // Posts a MusicModeBean for the host to play; the URL is baseUrl + "titleandopt/" + id +
        // ".mp3", so question id 42 gives baseUrl + "titleandopt/42.mp3".
        tvjiexiA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MusicModeBean(UrlConfig.baseUrl + "titleandopt/" + question.getId() + ".mp3"));
            }
        });
        // Same as above but under the "title/" path, e.g. baseUrl + "title/42.mp3".
        tvjiexiB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MusicModeBean(UrlConfig.baseUrl + "title/" + question.getId() + ".mp3"));
            }
        });

        // Type 1 shows the single-choice icon and type 2 the multi-choice icon; every other type
        // falls back to the judge icon.
        if (question.getType() == 1) {
            imgType.setImageResource(R.mipmap.ic_sigle_choice);
        } else if (question.getType() == 2) {
            imgType.setImageResource(R.mipmap.ic_multi_choice);
        } else {
            imgType.setImageResource(R.mipmap.ic_judge);
        }
        // Leading non-breaking spaces placed before the title text; the font branches below
        // replace this string with longer runs that get shorter as fontSize rises from 0 to 3,
        // while 4 and other values keep this initial, shortest run.
        String htmlText = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        // fontSize 0..4 map to 15, 16, 18, 20 and 21 dip; any other value, including 5, falls
        // through to 22 dip.
        if (fontSize == 0) {
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            htmlText = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 1) {
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            htmlText = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 2) {
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            htmlText = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 3) {
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            htmlText = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 4) {
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else {
            tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
        HtmlImageGetter htmlImageGetter;
        StringBuilder temp = new StringBuilder();
        // The spaces go inside a leading tag so the indent sits at the start of the text: "<p>abc"
        // becomes "<p>" + spaces + "abc", "<img>x" becomes "<img>" + spaces + "x", and other
        // titles just get the spaces in front.
        try {
            String title = question.getTitle();
            if (title.startsWith("<p>")) {
                temp.append("<p>");
                temp.append(htmlText);
                temp.append(title.substring(3));
            } else if (title.startsWith("<img>")) {
                temp.append("<img>");
                temp.append(htmlText);
                temp.append(title.substring(5));
            } else {
                temp.append(htmlText);
                temp.append(title);

            }

        } catch (Exception e) {
            // If the title is null, startsWith throws, the exception is caught here and temp stays
            // empty, so an empty HTML string is shown.
            e.printStackTrace();
        }
        // A new image getter is made for each bind so images load into the view now attached to
        // this holder.
        htmlImageGetter = new HtmlImageGetter(tvTitle1);
        htmlImageGetter.configure(true, 100);
        tvTitle1.setHtml(temp.toString(), htmlImageGetter);

        // The title colour is set after setHtml, following the same night/day choice as the other
        // rows.
        if (nightMode) {
            tvTitle1.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
        } else {
            tvTitle1.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
        }

    }

    /**
     * Binds one option row: its label from the item index, its HTML content, an icon that reflects
     * mode and answer state, and a click handler that records the user's choice.
     */
    private void convertOption(BaseViewHolder helper, ListMulBean item) {
        LinearLayout layoutOption = helper.getView(R.id.layout_option);
        ImageView imgIcon = helper.getView(R.id.img_icon);
        TextView tvLabel = helper.getView(R.id.tv_label);
        HtmlTextView tvContent = helper.getView(R.id.tv_content);
        // Icon, label colour and content colour are reset first because the state branches below
        // change them only in some cases; a recycled row would otherwise keep an earlier correct
        // or error icon.
        if (nightMode) {
            imgIcon.setImageResource(R.mipmap.ic_un_choose_official_night_mode);
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
            tvContent.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
        } else {
            imgIcon.setImageResource(R.mipmap.ic_option_unchoose);
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            tvContent.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
        }
        // Answers are stored as strings of these labels, so the checks below use contains for
        // multi-choice and equals for single-choice, e.g. answer "AC" contains label "A" but not
        // "B".
        String label = DateUtils.getOptionLetter(item.getIndex());
        String content = (String) item.getObject();
        tvLabel.setText(label);

        HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tvContent);
        htmlImageGetter.configure(true, 100);
        tvContent.setHtml(content, htmlImageGetter);

        tvContent.setMovementMethod(null);

        // Reset to visible because the correct and error branches hide the label in favour of the
        // icon.
        tvLabel.setVisibility(View.VISIBLE);

        // Recite mode marks every correct option with the correct icon and makes no other changes.
        if (examMode == 2) {
            if (question.getAnswer().contains(label)) {
                tvLabel.setVisibility(View.GONE);
                imgIcon.setImageResource(R.mipmap.ic_correct);
            }
        } else if (examMode == 1) {
            // Multi-choice in answer mode: after finishing, chosen and correct options get the
            // correct icon, chosen but wrong ones get the error icon, and correct options the user
            // missed get a separate marker; before finishing, chosen options only show as
            // selected.
            if (question.getType() == 2) {
                if (question.getIsFinish() == 1) { // 已完成答题
                    if (question.getMyAnswer().contains(label)) {
                        if (question.getAnswer().contains(label)) {
                            tvLabel.setVisibility(View.GONE);
                            imgIcon.setImageResource(R.mipmap.ic_correct);
                        } else {
                            tvLabel.setVisibility(View.GONE);
                            imgIcon.setImageResource(R.mipmap.ic_error);
                        }
                    } else {
                        if (question.getAnswer().contains(label)) {
                            tvLabel.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
                            imgIcon.setImageResource(R.drawable.ic_raskquestion_n);
                        }
                    }
                } else { // 未完成答题
                    if (!TextUtils.isEmpty(question.getMyAnswer())) {
                        if (question.getMyAnswer().contains(label)) {
                            tvLabel.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
                            imgIcon.setImageResource(R.drawable.ic_option_choose_a_night_mode);
                        }
                    }
                }
            } else {
                // Single-choice and judge questions show marks only once finished: the correct
                // option always gets the correct icon, and the user's option gets the error icon
                // when it differs from the answer.
                if (question.getIsFinish() == 1) { // 已完成答题
                    if (label.equals(question.getAnswer())) {
                        tvLabel.setVisibility(View.GONE);
                        imgIcon.setImageResource(R.mipmap.ic_correct);
                    } else if (question.getMyAnswer().equals(label)) {
                        if (!question.getMyAnswer().equals(question.getAnswer())) {
                            tvLabel.setVisibility(View.GONE);
                            imgIcon.setImageResource(R.mipmap.ic_error);
                        }
                    }
                }
            }

        }
        // The handler reads question state at tap time, so it works on the latest answer even when
        // the row was bound earlier.
        layoutOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listed exam types accept taps; for any other examType, and in recite
                // mode, a tap changes nothing.
                if (examType == 1 || examType == 12 || examType == 14 || examType == 15 || examType == 16 || examType == 13 || examType == 2
                        || examType == 3 || examType == 44 || examType == 55 || examType == 6 || examType == 7 || examType == 8 || examType == 9) {
                    if (examMode == 2) {  // 背题模式
                        // 不做点击
                    } else {
                        if (examMode == 1) {  // 答题模式
                            if (question.getType() == 2) { // 多选题
                                if (question.getIsFinish() == 0) {

                                    // Toggles this label in the stored answer: with myAnswer "AC",
                                    // tapping "C" leaves "A" and tapping "B" gives "ACB" before
                                    // sorting.
                                    String myAnswer = question.getMyAnswer();
                                    if (TextUtils.isEmpty(myAnswer)) {
                                        myAnswer = label;
                                    } else {
                                        if (myAnswer.contains(label)) {
                                            myAnswer = myAnswer.replace(label, "");

                                        } else {
                                            myAnswer += label;
                                        }
                                    }
                                    // Sorting makes the same set of choices give the same string
                                    // whatever the tap order, e.g. "ACB" becomes "ABC", which
                                    // matters because submit compares it to the answer with
                                    // equals.
                                    char temp[] = myAnswer.toCharArray();
                                    if (temp.length > 0) {
                                        Arrays.sort(temp);
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < temp.length; i++) {
                                            sb.append(temp[i]);
                                        }
                                        myAnswer = sb.toString();
                                    }
                                    question.setMyAnswer(myAnswer);

                                    // Range starts at 1 to skip the title and covers every option
                                    // plus the footer; with four options items has six entries, so
                                    // indices 1 to 5 are redrawn.
                                    adapter.notifyItemRangeChanged(1, items.size() - 1);
                                }
                            } else {
                                // Single-choice and judge answers are final on the first tap: the
                                // question is marked finished with a timestamp, isError is set to
                                // 2 for correct or 1 for wrong, and later taps are ignored because
                                // isFinish is no longer 0.
                                if (question.getIsFinish() == 0) {
                                    long finishTime = System.currentTimeMillis();
                                    question.setIsFinish(1);
                                    question.setFinishTime(finishTime);
                                    question.setMyAnswer(label);
                                    if (label.equals(question.getAnswer())) {
                                        question.setIsError(2);

                                    } else {
                                        question.setIsError(1);
                                    }
                                    adapter.notifyItemRangeChanged(1, items.size() - 1);
                                    // The finish event carries the position and the changed
                                    // question; its boolean is true only for examType 3.
                                    if (examType == 3) {
                                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_FINISH_ONE_EXAM, position, question, true));
                                    } else {
                                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_FINISH_ONE_EXAM, position, question, false));
                                    }
                                }


                            }
                        }
                    }


                }
            }
        });
        // Option text follows the same 15 to 22 dip scale as the title, but a fontSize outside
        // 0..5 leaves the size the recycled view already had.
        if (fontSize == 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (fontSize == 1) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else if (fontSize == 5) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
    }

    /**
     * Binds the footer: answer comparison, skill hint, short and detailed explanations with VIP
     * gates, the submit button for multi-choice, previous/next navigation, the error report link
     * and theme and font settings.
     */
    private void convertFooter(BaseViewHolder helper, ListMulBean item) {
        LinearLayout rl_bottom = helper.getView(R.id.ll_bottom);
        TextView btnLast = helper.getView(R.id.btn_last);
        TextView btnNext = helper.getView(R.id.btn_next);
        TextView btnSubmit = helper.getView(R.id.btn_submit);

        LinearLayout ll_compare_answer = helper.getView(R.id.ll_compare_answer);
        LinearLayout layoutAfterAnswer = helper.getView(R.id.layout_after_answer);
        TextView tvAnswerLabel = helper.getView(R.id.tv_answer_label);
        TextView tvLabel1 = helper.getView(R.id.tv_label_1);
        TextView tvSelectAnswer = helper.getView(R.id.tv_select_answer);
        TextView context_a = helper.getView(R.id.content_a);
        TextView context_b = helper.getView(R.id.content_b);
        TextView tvLabel = helper.getView(R.id.tv_label_2);
        TextView tvCorrectAnswer = helper.getView(R.id.tv_correct_answer_1);
        TextView tvMyAnswer = helper.getView(R.id.tv_my_answer_1);

        LinearLayout ll_select_answer = helper.getView(R.id.ll_select_answer);
        TextView tv_select_answer = helper.getView(R.id.tv_select_answer_1);

        TextView tvLoginA = helper.getView(R.id.tv_login_aa);

        LinearLayout ll_easy_analysis = helper.getView(R.id.ll_easy_analysis);
        HtmlTextView tv_easy_analysis_content = helper.getView(R.id.tv_easy_analysis_content);
        RelativeLayout rl_jingjianxijie_vip = helper.getView(R.id.rl_jingjianxijie_vip);
        TextView TV_jingjianxijie_tag = helper.getView(R.id.TV_jingjianxijie_tag);
        LinearLayout rl_detail_analysis = helper.getView(R.id.rl_detail_analysis);
        HtmlTextView tvAnalysisContent = helper.getView(R.id.tv_analysis_content);
        TextView tv_correct_my_mistake = helper.getView(R.id.tv_correct_my_mistake);

        LinearLayout ll_skill_parse = helper.getView(R.id.ll_skill_parse);
        TextView tvSkillContent = helper.getView(R.id.tv_skill_content);
        RelativeLayout rltuijianjiexi_vip = helper.getView(R.id.rl_tuijianjiexi_vip);
        TextView tvSkillTag = helper.getView(R.id.tv_skill_tag);

        TextView btnSkillDetail = helper.getView(R.id.btn_skill_detail);
        RelativeLayout rl_stepbystep_analysis_vip = helper.getView(R.id.rl_stepbystep_analysis_vip);

        // The skill block is shown only when skill content exists; non-VIP users with a counter of
        // 0 or less see a one-line text and the VIP banner, the same rule as in the title row.
        if (TextUtils.isEmpty(question.getSkillContent())) {
            ll_skill_parse.setVisibility(View.GONE);
        } else {
            ll_skill_parse.setVisibility(View.VISIBLE);
            String themName = ThemeUtils.getTheme(getActivity());
            String modifytitle = TextFormatUtils.format(question.getSkillContent(), themName);
            tvSkillContent.setText(modifytitle);
            if (isVip(1) || isVip(2)) {
                rltuijianjiexi_vip.setVisibility(View.GONE);
                tvSkillContent.setSingleLine(false);
            } else {
                int num = SpUtils.getInt("jingjianjiexi_limit_num" + this.level, 1);
                if (num <= 0) {
                    rltuijianjiexi_vip.setVisibility(View.VISIBLE);
                    ll_skill_parse.setVisibility(View.VISIBLE);
                    tvSkillContent.setSingleLine(true);
                } else {
                    ll_skill_parse.setVisibility(View.VISIBLE);
                    rltuijianjiexi_vip.setVisibility(View.GONE);
                    tvSkillContent.setSingleLine(false);
                }
            }

        }

        // This banner and the two other VIP banners all open the membership page.
        rltuijianjiexi_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(VipMemberInfoActivity.class);
            }
        });
        rl_stepbystep_analysis_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(VipMemberInfoActivity.class);
            }
        });
        // Both views are hidden on every bind; their handlers below still check login, VIP status
        // and the free-view limit before loading a video.
        tvLoginA.setVisibility(View.GONE);
        btnSkillDetail.setVisibility(View.GONE);
        btnSkillDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logged-in VIP users get the skill video directly, other logged-in users go
                // through requestLimit(2), and guests are sent to the login screen.
                if (isLogin()) {
                    if (isVip(1) || isVip(2)) {
                        loadSkillVideo(question.getSkillId());
                    } else {
                        requestLimit(2);
                    }
                } else {
                    navigateTo(LoginSelectActivity.class);
                }

            }
        });
        tvLoginA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same gate as the skill button, but a success loads the video for the question's
                // titleType and the limit request uses type 1.
                if (isLogin()) {
                    if (isVip(1) || isVip(2)) {
                        loadVideoUrl(question.getTitleType());
                    } else {
                        requestLimit(1);
                    }
                } else {
                    navigateTo(LoginSelectActivity.class);
                }

            }
        });
        rl_jingjianxijie_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(VipMemberInfoActivity.class);
            }
        });
        // Recite mode hides the bottom bar and always shows the answer comparison; answer mode
        // shows the comparison only after the question is finished, and shows the bar only for
        // examType 3.
        if (examMode == 2) { // 背题模式
            rl_bottom.setVisibility(View.GONE);
            ll_compare_answer.setVisibility(View.VISIBLE);
        } else if (examMode == 1) { // 答题模式
            if (examType == 3) {
                rl_bottom.setVisibility(View.VISIBLE);

                if (question.getIsFinish() == 1) { // 已完成的
                    ll_compare_answer.setVisibility(View.VISIBLE);
                } else {
                    ll_compare_answer.setVisibility(View.GONE);
                }
            } else {
                rl_bottom.setVisibility(View.GONE);
                if (question.getIsFinish() == 1) { // 已完成答题
                    ll_compare_answer.setVisibility(View.VISIBLE);
                } else { // 未完成答题
                    ll_compare_answer.setVisibility(View.GONE);
                }
            }

        }
        // This check runs after the mode block and overrides its bar visibility: the listed types
        // hide it and type 3 shows it; for any other type the mode block's choice stands.
        if (examType == 1 || examType == 12 || examType == 13 || examType == 14 ||
                examType == 2 || examType == 15 || examType == 16 || examType == 44
                || examType == 55 || examType == 6 || examType == 7 || examType == 8
                || examType == 9) {

            rl_bottom.setVisibility(View.GONE);

        } else if (examType == 3) {
            rl_bottom.setVisibility(View.VISIBLE);
        }

        // Only multi-choice questions need an explicit submit, and only while unfinished;
        // single-choice questions finish on their first tap.
        if (question.getType() == 2) {
            if (question.getIsFinish() == 0) { // 未完成答题
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                btnSubmit.setVisibility(View.GONE);
            }
        } else {
            btnSubmit.setVisibility(View.GONE);

        }
        // Joins the answer's characters with "、" and drops the last separator, so "ABD" becomes
        // "A、B、D、" and then "A、B、D".
        StringBuilder sb = new StringBuilder();
        String correctAnswer = question.getAnswer();
        char chars[] = correctAnswer.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
            sb.append("、");
        }
        String result = sb.toString();
        tvCorrectAnswer.setText(result.substring(0, result.length() - 1));
        // Recite mode hides every "my answer" view; answer mode hides them too until some answer
        // has been stored.
        if (examMode == 2) { // 背题模式
            tvLabel1.setVisibility(View.GONE);
            tvMyAnswer.setVisibility(View.GONE);
            ll_select_answer.setVisibility(View.GONE);
        } else if (examMode == 1) { // 答题模式
            if (TextUtils.isEmpty(question.getMyAnswer())) {
                tvLabel1.setVisibility(View.GONE);
                tvMyAnswer.setVisibility(View.GONE);
                ll_select_answer.setVisibility(View.GONE);
            } else {
                // Multi-choice answers use the separate list view with the same joining as the
                // correct answer; the colour shows whether the sorted selection equals the answer
                // string.
                if (question.getType() == 2) {
                    ll_select_answer.setVisibility(View.VISIBLE);
                    tvLabel1.setVisibility(View.GONE);
                    tvMyAnswer.setVisibility(View.GONE);
                    StringBuilder sb1 = new StringBuilder();
                    String myAnswer = question.getMyAnswer();
                    char chars1[] = myAnswer.toCharArray();
                    for (int i = 0; i < chars1.length; i++) {
                        sb1.append(chars1[i]);
                        sb1.append("、");
                    }
                    String result1 = sb1.toString();
                    tv_select_answer.setText(result1.substring(0, result1.length() - 1));

                    if (question.getAnswer().equals(question.getMyAnswer())) {
                        tv_select_answer.setTextColor(ResourceUtil.getColor(R.color.night_correct_answer));
                    } else {
                        tv_select_answer.setTextColor(ResourceUtil.getColor(R.color.explain_error_color));
                    }
                } else {
                    // Single-choice answers show the raw label, coloured by whether it equals the
                    // correct answer.
                    ll_select_answer.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvMyAnswer.setVisibility(View.VISIBLE);
                    tvMyAnswer.setText(question.getMyAnswer());
                    if (question.getAnswer().equals(question.getMyAnswer())) {
                        tvMyAnswer.setTextColor(ResourceUtil.getColor(R.color.night_correct_answer));
                    } else {
                        tvMyAnswer.setTextColor(ResourceUtil.getColor(R.color.explain_error_color));
                    }
                }
            }
        }
        // The short explanation is themed by TextFormatUtils and shown when present; non-VIP users
        // whose "jingjianjiexi_limit_num" counter for this level is 0 or less see one line and the
        // VIP banner.
        if (!TextUtils.isEmpty(question.getExplainEasy())) {
            ll_easy_analysis.setVisibility(View.VISIBLE);
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tv_easy_analysis_content);
            htmlImageGetter.configure(true, 100);
            String themName = ThemeUtils.getTheme(getActivity());
            String modifytitle = TextFormatUtils.format(question.getExplainEasy(), themName);
            tv_easy_analysis_content.setHtml(modifytitle, htmlImageGetter);

            if (isVip(1) || isVip(2)) {
                rl_jingjianxijie_vip.setVisibility(View.GONE);
                tv_easy_analysis_content.setSingleLine(false);
            } else {
                int num = SpUtils.getInt("jingjianjiexi_limit_num" + this.level, 1);
                if (num <= 0) {
                    rl_jingjianxijie_vip.setVisibility(View.VISIBLE);
                    ll_easy_analysis.setVisibility(View.VISIBLE);
                    tv_easy_analysis_content.setSingleLine(true);
                } else {
                    rl_jingjianxijie_vip.setVisibility(View.GONE);
                    tv_easy_analysis_content.setSingleLine(false);
                }
            }
        } else {
            ll_easy_analysis.setVisibility(View.GONE);
        }

        rl_jingjianxijie_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(VipMemberInfoActivity.class);
            }
        });
        // The detailed explanation uses the separate "exercise_limit_num" counter for this level,
        // with the same default of 1 and the same rule of one line plus a banner at 0 or less.
        if (!TextUtils.isEmpty(question.getExplainDetail())) {
            rl_detail_analysis.setVisibility(View.VISIBLE);
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tvAnalysisContent);
            htmlImageGetter.configure(true, 100);
            String themName = ThemeUtils.getTheme(getActivity());
            String modifytitle = TextFormatUtils.format(question.getExplainDetail(), themName);
            tvAnalysisContent.setHtml(modifytitle, htmlImageGetter);
            if (isVip(1) || isVip(2)) {
                rl_stepbystep_analysis_vip.setVisibility(View.GONE);
                tvAnalysisContent.setSingleLine(false);
            } else {
                int num = SpUtils.getInt("exercise_limit_num" + this.level, 1);
                if (num <= 0) {
                    rl_stepbystep_analysis_vip.setVisibility(View.VISIBLE);
                    tvAnalysisContent.setVisibility(View.VISIBLE);
                    tvAnalysisContent.setSingleLine(true);

                } else {
                    rl_stepbystep_analysis_vip.setVisibility(View.GONE);
                    tvAnalysisContent.setSingleLine(false);
                }
            }

        } else {
            rl_detail_analysis.setVisibility(View.GONE);
        }
        // Navigation casts the host to SequentialExercisesRActivity, so this fragment must be
        // hosted by that activity; the null check skips the call once the fragment is detached.
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((SequentialExercisesRActivity) getActivity()).goPrevQuestion();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((SequentialExercisesRActivity) getActivity()).goNextQuestion();
                }
            }
        });
        // Submit needs a stored selection and an answer of at least two characters; otherwise it
        // only shows the "please select" toast. On success it marks the question finished, sets
        // isError 2 when the sorted selection equals the answer and 1 when not, redraws the
        // options and footer, and posts the finish event.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(question.getMyAnswer()) || question.getAnswer().length() < 2) {
                    ToastUtil.show(ResourceUtil.getString(R.string.please_select_your_answer));
                } else {
                    long finishTime = System.currentTimeMillis();
                    question.setIsFinish(1);
                    question.setFinishTime(finishTime);
                    if (question.getMyAnswer().equals(question.getAnswer())) {
                        question.setIsError(2);
                    } else {
                        question.setIsError(1);
                    }
                    adapter.notifyItemRangeChanged(1, items.size() - 1);
                    if (examType == 3) {
                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_FINISH_ONE_EXAM, position, question, true));
                    } else {
                        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_FINISH_ONE_EXAM, position, question, false));
                    }

                }
            }
        });
        // Opens the error report screen with feedback type 3 and the question id as "titleId".
        tv_correct_my_mistake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("typeFeedback", 3);
                    bundle.putLong("titleId", question.getId());
                    navigateToWithExtras(JigouInfoJiucuoRActivity.class, bundle);
                }
            }
        });

        // All footer colours and backgrounds are set again on every bind so recycled footers
        // follow the current theme.
        if (nightMode) {
            btnLast.setBackgroundResource(R.drawable.selector_bg_btn_publish_night);
            btnLast.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
            layoutAfterAnswer.setBackgroundResource(R.drawable.bg_bottom_options_night_mode);
            tvAnswerLabel.setTextColor(ResourceUtil.getColor(R.color.night_tab_my_answer_color));
            tvCorrectAnswer.setTextColor(ResourceUtil.getColor(R.color.night_tab_bg_correct_answer_color));
            tvLabel1.setTextColor(ResourceUtil.getColor(R.color.night_tab_my_answer_color));
            tvSelectAnswer.setTextColor(ResourceUtil.getColor(R.color.night_tab_my_answer_color));
            tvLoginA.setTextColor(ResourceUtil.getColor(R.color.night_correct_answer));
            context_a.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            context_b.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            TV_jingjianxijie_tag.setBackgroundResource(R.drawable.bg_btn_night_mode);
            TV_jingjianxijie_tag.setTextColor(ResourceUtil.getColor(R.color.night_sel_object_color));
            tvSkillTag.setBackgroundResource(R.drawable.bg_btn_night_mode);
            tvSkillTag.setTextColor(ResourceUtil.getColor(R.color.night_sel_object_color));
            tv_easy_analysis_content.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            tv_correct_my_mistake.setBackgroundResource(R.drawable.bg_button_correct_my_mistake_night_mode);
            rl_jingjianxijie_vip.setBackgroundResource(R.drawable.btn_bg_qianvip_l);
            rltuijianjiexi_vip.setBackgroundResource(R.drawable.btn_bg_qianvip_l);
            rl_stepbystep_analysis_vip.setBackgroundResource(R.drawable.btn_bg_qianvip_l);
            tv_correct_my_mistake.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            tvAnalysisContent.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
            tvSkillContent.setTextColor(ResourceUtil.getColor(R.color.night_ti_backgroud_color));
        } else {
            rl_jingjianxijie_vip.setBackgroundResource(R.drawable.btn_bg_qianvip_day_l);
            rltuijianjiexi_vip.setBackgroundResource(R.drawable.btn_bg_qianvip_day_l);
            rl_stepbystep_analysis_vip.setBackgroundResource(R.drawable.btn_bg_qianvip_day_l);
            btnLast.setBackgroundResource(R.drawable.selector_bg_btn_publish);
            btnLast.setTextColor(ResourceUtil.getColor(R.color.night_correct_answer));
            layoutAfterAnswer.setBackgroundResource(R.drawable.bg_bottom_options_day_mode);
            tvAnswerLabel.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            tvCorrectAnswer.setTextColor(ResourceUtil.getColor(R.color.night_correct_answer));
            tvLabel1.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            tvSelectAnswer.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            tvLoginA.setTextColor(ResourceUtil.getColor(R.color.night_correct_answer));
            context_a.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            context_b.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            TV_jingjianxijie_tag.setBackgroundResource(R.drawable.bg_btn_day_mode);
            TV_jingjianxijie_tag.setTextColor(ResourceUtil.getColor(R.color.night_sel_object_color));
            tvSkillTag.setBackgroundResource(R.drawable.bg_btn_day_mode);
            tvSkillTag.setTextColor(ResourceUtil.getColor(R.color.night_sel_object_color));
            tv_easy_analysis_content.setTextColor(ResourceUtil.getColor(R.color.correct_answer_color));
            tvLabel.setTextColor(ResourceUtil.getColor(R.color.font_color_03));
            tv_correct_my_mistake.setBackgroundResource(R.drawable.btn_publish_bg_day_mode);
            tv_correct_my_mistake.setTextColor(ResourceUtil.getColor(R.color.my_answer_color));
            tvAnalysisContent.setTextColor(ResourceUtil.getColor(R.color.correct_answer_color));
            tvSkillContent.setTextColor(ResourceUtil.getColor(R.color.correct_answer_color));
        }
        // Explanation and skill text use the same 15 to 22 dip scale; a fontSize outside 0..5
        // leaves the sizes unchanged.
        if (fontSize == 0) {
            tv_easy_analysis_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvAnalysisContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvSkillContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (fontSize == 1) {
            tv_easy_analysis_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvAnalysisContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvSkillContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tv_easy_analysis_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvAnalysisContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvSkillContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tv_easy_analysis_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvAnalysisContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvSkillContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tv_easy_analysis_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvAnalysisContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvSkillContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else if (fontSize == 5) {
            tv_easy_analysis_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvAnalysisContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvSkillContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
    }

    /**
     * Setup order matters: arguments and preferences are read before the adapter is built, the
     * span lookup and adapter are attached, onNightModeChanged applies the theme (it calls
     * notifyDataSetChanged, so the adapter must already exist), and loadItems fills the rows last.
     */
    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos", 0);
            examType = args.getInt("typeExam", 1);
            question = JsonUtils.fromJson(args.getString("data"), QuestionBean.class);
        }
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        adapter = new ExercisesAdapter(items);
        // A six-column grid whose rows each span all six columns, as loadItems creates every
        // ListMulBean with span 6, so each row fills the width.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listExercisesNewChirld.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listExercisesNewChirld.setAdapter(adapter);
        onNightModeChanged();
        loadItems();

    }

    @Override
    protected void loadData() {

    }

    /**
     * Layout inflated by BaseFragment; it must contain the three views bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_exercises_child_panel_r;
    }

    /**
     * When the view is reused, the mode, night flag and font size are read again from the host and
     * preferences, the backgrounds are updated and all rows are rebound.
     */
    @Override
    public void onViewReused() {
        super.onViewReused();
        examMode = ((SequentialExercisesRActivity) getActivity()).tabIndex;
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        if (nightMode) {
            flExercisesNewChirld.setBackgroundResource(R.mipmap.shape_night_ly);
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.night_mode_bg_color));
        } else {
            flExercisesNewChirld.setBackgroundResource(R.mipmap.shape_bottom_white);
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from the question: one title, one option per selection entry, one footer,
     * e.g. a selection list of four strings gives six items. The mode is read from the host first
     * so the rebind uses the current tab.
     */
    private void loadItems() {
        examMode = ((SequentialExercisesRActivity) getActivity()).tabIndex;
        items.clear();
        ListMulBean titleItem = new ListMulBean(1, 6);
        items.add(titleItem);
        selections = JsonUtils.fromJsonList(question.getSelection(), String.class);
        for (int i = 0; i < selections.size(); i++) {
            ListMulBean optionItem = new ListMulBean(2, 6);
            optionItem.setIndex(i);
            optionItem.setObject(selections.get(i));
            items.add(optionItem);
        }
        ListMulBean footerItem = new ListMulBean(3, 6);
        items.add(footerItem);

        adapter.notifyDataSetChanged();

    }

    /**
     * Picks up the new stored font size and rebinds every row, since each bind method applies
     * sizes itself.
     */
    @Override
    public void onFontSizeChanged() {
        super.onFontSizeChanged();
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates the cached flag, the container backgrounds and every row's colours.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        if (nightMode) {
            flExercisesNewChirld.setBackgroundResource(R.mipmap.shape_night_ly);
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.night_mode_bg_color));
        } else {
            flExercisesNewChirld.setBackgroundResource(R.mipmap.shape_bottom_white);
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.night_tab_bg_color));
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Switching between answer and recite mode rebuilds the rows, and loadItems reads the new
     * tabIndex from the host.
     */
    @Override
    public void onDatiBeitiSwitched() {
        super.onDatiBeitiSwitched();
        loadItems();
    }

    /**
     * An unfinished question has its partial selection cleared, so a half-picked multi-choice
     * answer is not kept on the shared question object; any open limit dialog is dismissed before
     * the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (question != null) {
            if (question.getIsFinish() == 0 && adapter != null) {
                question.setMyAnswer("");
                adapter.notifyDataSetChanged();
            }
        }

        if (limitDialog != null) {
            limitDialog.dismiss();
            limitDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Requests the video for a question type with the stored level and province; only a status of
     * 1 with data and a non-empty URL opens VideoActivity with the title, URL and direction, an
     * empty URL or a network error shows a toast, and any other status does nothing.
     */
    public void loadVideoUrl(int titleType) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);
        params.put("titleType", titleType);
        ApiClient.getInstance().getApiService().getQuestionPointVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<VideoUrlModeBean>>() {
                    @Override
                    public void onNext(BaseBean<VideoUrlModeBean> result) {
                        super.onNext(result);
                        if (result.getStatus() == 1) {
                            VideoUrlModeBean videoUrlModeBean = result.getData();
                            if (videoUrlModeBean != null) {
                                if (TextUtils.isEmpty(videoUrlModeBean.getUrl())) {
                                    ToastUtil.show("获取链接失败");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", videoUrlModeBean.getContent());
                                    bundle.putString("url", videoUrlModeBean.getUrl());
                                    bundle.putInt("isAsc", videoUrlModeBean.getDirection());
                                    navigateToWithExtras(VideoActivity.class, bundle);

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取链接失败");

                    }
                });

    }

    /**
     * Sends the four locally counted usage values for this level to the server. When data comes
     * back it calls SpUtils.putInt with 0 for all four counter keys, then shows the VIP dialog if
     * specialTotal is 0 or less, or else loads the video chosen by type (1 for the question-type
     * video, any other value for the skill video) and calls putInt with 1 for the
     * "zhuanti_video_num" key. A null data object changes nothing.
     */
    private void requestLimit(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + this.level, 0));
        params.put("questionNum", SpUtils.getInt("exercise_num" + this.level, 0));
        params.put("lazyNum", SpUtils.getInt("LANREN_video_num" + this.level, 0));
        params.put("specialNum", SpUtils.getInt("zhuanti_video_num" + this.level, 0));
        ApiClient.getInstance().getApiService().getLimitFree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<LimitRBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitRBean> result) {
                        super.onNext(result);
                        LimitRBean limitModeBean = result.getData();
                        if (limitModeBean != null) {
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);

                            if (limitModeBean.getSpecialTotal() <= 0) {
                                // The dialog is kept in a field so onDestroyView can dismiss it;
                                // confirming opens the membership page and closes the dialog.
                                limitDialog = new VipDialog(getActivity());
                                limitDialog.show();
                                limitDialog.setOnConfirmListener(new VipDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        navigateTo(VipMemberInfoActivity.class);
                                        limitDialog.dismiss();
                                    }
                                });
                            } else {
                                if (type == 1) {
                                    loadVideoUrl(question.getTitleType());
                                } else {
                                    loadSkillVideo(question.getSkillId());
                                }
                                SpUtils.putInt(1, "zhuanti_video_num" + level);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show(getString(R.string.error));
                    }
                });


    }

    /**
     * Same flow as loadVideoUrl, but it asks for the skill video by skill id with a fixed
     * "version" of 1 and reads the title and URL from the skill response fields.
     */
    public void loadSkillVideo(String skillid) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);
        params.put("skillId", skillid);
        params.put("version", 1);
        ApiClient.getInstance().getApiService().getQuestionSkillVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<SkillVideoUrlModeBean>>() {
                    @Override
                    public void onNext(BaseBean<SkillVideoUrlModeBean> result) {
                        super.onNext(result);
                        if (result.getStatus() == 1) {
                            SkillVideoUrlModeBean skillVideoUrlModeBean = result.getData();
                            if (skillVideoUrlModeBean != null) {
                                if (TextUtils.isEmpty(skillVideoUrlModeBean.getVideoUrl())) {
                                    ToastUtil.show("获取链接失败");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", skillVideoUrlModeBean.getTitle());
                                    bundle.putString("url", skillVideoUrlModeBean.getVideoUrl());
                                    bundle.putInt("isAsc", skillVideoUrlModeBean.getDirection());
                                    navigateToWithExtras(VideoActivity.class, bundle);

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取链接失败");

                    }
                });

    }
}
