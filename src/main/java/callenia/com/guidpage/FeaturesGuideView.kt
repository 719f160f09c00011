/*
 * Shows a non-cancelable dialog with a ViewPager that has one guide page per entry in `cUrls`. The
 * caller's `loadImage` fills each page's title and picture. On the last page, a tap or a leftward
 * drag on the guide area starts an animation that slides and fades that page's title and picture.
 * When the animation ends, the dialog is dismissed and `endCallback` runs. `createView` must call
 * `initViewPager` before `initListener`, because `mAnimatorSet` is first assigned inside `setAnim`
 * during page setup.
 */
package callenia.com.guidpage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.io.Serializable
import java.util.ArrayList
import kotlin.Pair
import kotlin.Unit

class FeaturesGuideView(
    activity: Activity,
    private val tUrls: ArrayList<String>,
    private val cUrls: ArrayList<String>,
    val loadImage: (Pair<String, String>, ImageView, ImageView) -> Unit,
    val endCallback: () -> Unit
) : BaseNoStatusBarDialog(activity, R.style.dialog_transparent_bg) {

    /**
     * The pages are built once and kept here. The adapter reattaches these same instances instead
     * of inflating new ones.
     */
    val viewList = arrayListOf<View>()
    private lateinit var mViewPager: ViewPager
    /**
     * Holds the x from `ACTION_DOWN` on the last page's guide area. Each later `ACTION_MOVE` is
     * measured against it.
     */
    private var mPosX = 0F
    private var mCurrentX = 0F
    private var mCurrentY = 0F
    private lateinit var mAnimatorSet: AnimatorSet

    override fun getContentView(): View = createView()

    private fun createView(): View {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_features_guide_dialog, null)
        mViewPager = view.findViewById(R.id.view_pager)
        initViewPager()
        initListener()
        // Back press and outside taps do not close the dialog. Within this class, `dismiss` is
        // only called from `onAnimationEnd`.
        setCancelable(false)
        return view
    }

    private fun initListener() {
        mAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            // The dialog is dismissed first, and only then is the caller notified.
            override fun onAnimationEnd(p0: Animator?) {
                dismiss()
                endCallback.invoke()
            }
        })
    }

    /**
     * Holds one page's data. Of its fields, only `titleImage` and `contentImage` are passed on, to
     * `loadImage`.
     */
    class GuideImageBean : Serializable {
        var titleImage:String?=null
        var contentImage:String?=null
        var deviceType:String?=null
        var position: Int?=null
    }

    private fun initViewPager() {
        viewList.clear()
        // `tUrls` is read with the same index, so it needs at least as many entries as `cUrls`.
        // Otherwise `tUrls[index]` throws `IndexOutOfBoundsException`.
        for (index in cUrls.indices) {
            val bean = GuideImageBean()
            bean.position = index
            bean.titleImage = tUrls[index]
            bean.contentImage = cUrls[index]

            val view = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_guide_view_item, null)
            val ivTitle = view.findViewById<ImageView>(R.id.iv_title)
            val ivPic = view.findViewById<ImageView>(R.id.iv_pic)
            val llPicConainer = view.findViewById<View>(R.id.ll_pic_container)
            val llGuide = view.findViewById<View>(R.id.ll_guide)
            // The bean fields are `String?`, so the pair is cast to `Pair<String, String>`. The
            // values come from `ArrayList<String>`, so they are not null here.
            loadImage.invoke(Pair(bean.titleImage, bean.contentImage) as Pair<String, String>,ivTitle,ivPic)
            // Only the last page gets the animation and the listeners. For example, with 3 URLs
            // only index 2 does.
            if (index == cUrls.size -1){
                setAnim(ivTitle,llPicConainer)
                llGuide.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        startAnim()
                    }
                })
                llGuide.setOnTouchListener(object : View.OnTouchListener{
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        when(event?.action){
                            MotionEvent.ACTION_DOWN ->{
                                mPosX = event.x
                            }
                            MotionEvent.ACTION_MOVE ->{
                                mCurrentX = event.x
                                mCurrentY = event.y
                                // Example: with a down at x=300, a move to x=270 gives a change of
                                // -30 (left, more than 20), so the animation starts. A move to
                                // x=290 (-10) does not start it.
                                if (mCurrentX - mPosX < 0
                                    && Math.abs(mCurrentX - mPosX) > 20){
                                    //向左滑动
                                    startAnim()
                                }
                            }
                            MotionEvent.ACTION_UP ->{

                            }
                        }
                        // Returning false leaves the event unconsumed, so normal click handling
                        // still runs. A tap therefore reaches `onClick` and also starts the
                        // animation.
                        return false
                    }
                })
            }
            viewList.add(view)
        }
        mViewPager.adapter = object : PagerAdapter(){
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int = viewList.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = viewList[position]
                // The views are reused, and `addView` on a view that already has a parent throws
                // `IllegalStateException`. The view is only attached when it is detached.
                if (viewList[position].parent == null) {
                    container.addView(view)
                }
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun getItemPosition(`object`: Any): Int {
                // `POSITION_NONE` makes `notifyDataSetChanged` destroy and re-instantiate every
                // page.
                return POSITION_NONE
            }

        }
        // Keeps up to 3 pages on each side of the current one attached.
        mViewPager.offscreenPageLimit = 3
        mViewPager.currentItem = 0
    }

    private fun startAnim(){
        // `ACTION_MOVE` fires repeatedly during a drag. This guard stops a running set from being
        // restarted.
        if (mAnimatorSet.isStarted) return
        mAnimatorSet.start()
    }

    /**
     * Over 300 ms, the title moves up 200 px and the picture container moves down 200 px, and both
     * fade from alpha 1 to 0.
     */
    private fun setAnim(tView:View, cView:View){
        val titleSlide: ObjectAnimator = ObjectAnimator.ofFloat(tView,"translationY",0F,-200F)
        val contentSlide: ObjectAnimator = ObjectAnimator.ofFloat(cView,"translationY",0F,200F)
        val contentFade: ObjectAnimator = ObjectAnimator.ofFloat(cView,"alpha",1F,0F)
        val titleFade: ObjectAnimator = ObjectAnimator.ofFloat(tView,"alpha",1F,0F)
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(titleSlide,titleFade,contentSlide,contentFade)
        mAnimatorSet.duration = 300
    }
}
