/*
 * Draws one bitmap through a Matrix: fitted to the view at first, then pinch-zoomed between the
 * fitted scale and four times it, and dragged with one finger when it is larger than the view.
 * onTouchEvent only updates fields such as totalRatio, the pending offsets and currentStatus, then
 * calls invalidate. onDraw picks initBitmap, zoom or move by currentStatus, and these rebuild the
 * matrix and record the new offset and drawn size for the next event. A still tap fires the click
 * listener, and holding for two seconds saves the bitmap to the media store.
 */
package com.callenia.luyan.company.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

public class ZoomImageView extends View {
  // 初始化
  public static final int STATUS_INIT = 1;
  // 放大
  public static final int STATUS_ENLARGE = 2;
  // 缩小
  public static final int STATUS_SHRINK = 3;
  // 移动
  public static final int STATUS_MOVE = 4;

  // 当前控件的长宽
  // 进入时，使bitmap宽高匹配view宽高
  // 前提：bitmap宽高都大于view宽高 ------>按比例缩放，使窄的达到view的长度
  // view宽高 大于bitmap宽高 ------->按比例缩放，使窄的达到bitmap的长度
  // view宽高 和 bitmap 宽高 属于大于，小于两种情况 ----->针对宽和高，按比例显示，即谁能填满则填满
  private int width;
  private int height;
  // 当前的bitmap宽高缩放比例
  private float totalRatio;
  // 一次缩放的对比比例
  private float scaledRatio;
  // 初始化比率
  private float initRatio;
  // 当前bitmap宽高
  private float currentBitmapWidth;
  private float currentBitmapHeight;
  // 2指的中心点
  private float centerPointX;
  private float centerPointY;
  /**
   * Finger distance at the second finger's press or at the last applied zoom step; each two-finger
   * move compares against it.
   */
  private double lastFingerDis;
  // 当前状态
  private int currentStatus;
  // 记录上次触屏的坐标
  private float lastXMove = -1;
  /**
   * -1 on both means no position is recorded yet; initImgXY seeds them from the next move event.
   */
  private float lastYMove = -1;
  private float movedDistanceX;
  /**
   * Pending drag step computed by moveImgInX/moveImgInY and applied once by move(), which resets
   * it to 0.
   */
  private float movedDistanceY;
  // 图片的整体偏移值
  private float totalTranslateX;
  private float totalTranslateY;
  // 长按时限定的值
  private float checkMovedDistanceX;
  /**
   * In the branch where the image fits both ways, lastXMove and lastYMove are not advanced after
   * seeding. So this is the drift since the first move event, checked against TOUCH_SLOP.
   */
  private float checkMovedDistanceY;

  // 设置长按时，是否移到了其他地方 ---> 如果是移动了，则不显示长按
  private boolean hasChange = false;

  // 是否来回拖累
  public boolean changePage = false;

  // 缩放矩阵
  private Matrix matrix = new Matrix();

  // 是否在最左和最右
  private boolean isOnLeft = true;
  /**
   * Both start true and are recomputed by zoom and by horizontal drags, with 10 pixels of
   * tolerance.
   */
  private boolean isOnRight = true;

  // 用于测试第一次进入时的移动事件
  private int moveCount = 0;

  /**
   * Owned by the view: recycled when replaced by another instance, by recycleBitmap and in
   * finalize.
   */
  private Bitmap sourceBitmap;

  private View.OnClickListener mClickListener;
  private View.OnLongClickListener mLongClickListener;
  /**
   * Save task posted 2 seconds after ACTION_DOWN; it is removed on movement, up or cancel.
   */
  private Runnable runnable;
  // 判断是否发生移动的最小距离
  private static final int TOUCH_SLOP = 20;

  private Context mContext;

  public ZoomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
    // STATUS_INIT makes the first draw fit the bitmap to the view.
    currentStatus = STATUS_INIT;
    this.mContext = context;
  }

  private void init() {

    runnable = new Runnable() {

      @Override
      public void run() {
        Log.d("myMessage", "changePage:" + changePage + ",hasChange:" + hasChange + "moveCount:" + moveCount);
        // Saves only when hasChange and changePage are false and at least one move event arrived,
        // so a finger that produces no move events never saves. Setting hasChange afterwards keeps
        // the following ACTION_UP from firing a click.
        if (!changePage && !hasChange && moveCount != 0) {
          Date date = new Date();
          saveImage(String.valueOf(date.getTime()));
          hasChange = true;
        }
      }
    };
  }

  public void setImageBitmap(Bitmap bitmap) {
    // Passing the same instance again keeps it alive and only re-fits it.
    if (sourceBitmap != null && sourceBitmap != bitmap) {
      sourceBitmap.recycle();
    }
    currentStatus = STATUS_INIT;
    sourceBitmap = bitmap;
    invalidate();
  }

  public void recycleBitmap() {
    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
      sourceBitmap.recycle();
      sourceBitmap = null;
    }
  }

  /**
   * insertImage returns null when the insert fails; that case and an exception both show the
   * failure toast.
   */
  public void saveImage(String name) {
    try {
      if (MediaStore.Images.Media.insertImage(mContext.getContentResolver(), sourceBitmap, name, "") == null) {
        Toast.makeText(mContext, "保存失败!", Toast.LENGTH_SHORT).show();
        return;
      }
      Toast.makeText(mContext, "保存成功!", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Toast.makeText(mContext, "保存失败!", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Refreshed only when the bounds change; fitting, bounds checks and edge flags all read these
    // fields.
    if (changed) {
      // 获取控件的宽高
      width = getWidth();
      height = getHeight();
    }
  }

  /**
   * 有关于移动的方法
   */

  /**
   * 单指移动（up）
   *
   * @param event
   */
  private void moveImgInY(MotionEvent event) {

    // 同下面的对X的处理
    float currentYMove = event.getY();
    // Delta from the previous event. STATUS_MOVE then makes onDraw call move(), which applies it.
    movedDistanceY = currentYMove - lastYMove;
    // 设置为移动状态
    currentStatus = STATUS_MOVE;

    // 检查是否移动
    if (Math.abs(movedDistanceY) > 10)
      hasChange = true;

    // 防止在y轴上划出界
    // 此处应该检查，上下边缘
    // totalTranslateY >0 上边的距离, 因为中间值是totalTranslateY>0
    // totalTranslateY <0 下边的距离
    if (totalTranslateY + movedDistanceY > 0) {
      movedDistanceY = 0;
    } else if (height - (totalTranslateY + movedDistanceY) > currentBitmapHeight) {
      movedDistanceY = 0;
    }
    if (Math.abs(movedDistanceY) > 0.001) {
      invalidate();
    }

    // Updated even when the step was dropped, so the next delta starts from here.
    lastYMove = currentYMove;

  }

  /**
   * 单指移动前（down）
   *
   * @param event
   */
  private void initImgXY(MotionEvent event) {
    // 同下面的对X的处理
    float currentYMove = event.getY();
    float currentXMove = event.getX();

    // Seeds on the first move after a press, or after the second finger lifts, so the first delta
    // is 0 and not a jump.
    if (lastXMove == -1 && lastYMove == -1) {
      lastYMove = currentYMove;
      lastXMove = currentXMove;
    }

    checkMovedDistanceY = currentYMove - lastYMove;
    checkMovedDistanceX = currentXMove - lastXMove;
  }

  /**
   * 单指移动(up)
   *
   * @param event
   */
  private void moveImgInX(MotionEvent event) {

    // 此处的down算是一次新的事件，没有处理上下事件
    float currentXMove = event.getX();

    // 宽度移动的大小
    // 得到移动的大小
    movedDistanceX = currentXMove - lastXMove;

    // 检查是否移动
    if (Math.abs(movedDistanceX) > 10)
      hasChange = true;

    // 改变totalTranslateXY的值，防止出界
    if (totalTranslateX + movedDistanceX > 0) {
      // 限定到最左边
      movedDistanceX = -1 * totalTranslateX;
    } else if ((width - (totalTranslateX + movedDistanceX) > currentBitmapWidth)) {
      // Steps past an edge are shortened to land on it. With width 1000, image width 1600, offset
      // -500 and step -200, 1700 exceeds 1600, so the step becomes 1000 + 500 - 1600 = -100. The
      // left clamp likewise gives a new offset of 0.
      movedDistanceX = width - totalTranslateX - currentBitmapWidth;
    }

    // 检查是否在最左和最有
    isOnLeft = false;
    // The flags use the offset before move() applies this step.
    isOnRight = false;

    if (Math.abs(totalTranslateX) < 10)
      isOnLeft = true;

    if (totalTranslateX <= width - currentBitmapWidth + 10)
      isOnRight = true;

    // 判断进行移动还是切换界面
    if (Math.abs(movedDistanceX) > 0.001) {
      invalidate();
    }

    lastXMove = currentXMove;

  }

  /**
   * Cancels the pending save once hasChange is set; called after every move event.
   */
  private void removeOrNotLongClick() {
    if (hasChange && runnable != null) {
      removeCallbacks(runnable);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      // 只有单指按下的时候，没有涉及两点的处理
      case MotionEvent.ACTION_DOWN:
        Log.d("myMessage", "ACTION_DOWN");
        // Each press restarts the move count and schedules the save 2 seconds later; the previous
        // up or cancel already cleared hasChange.
        moveCount = 0;
        changePage = false;
        postDelayed(runnable, 2000);
        break;

      // 单指与双指的总的滑动事件
      case MotionEvent.ACTION_MOVE:
        Log.d("myMessage", "ACTION_MOVE");
        initImgXY(event);
        moveCount++;
        if (event.getPointerCount() == 1) {

          // 里面分三种情况 此时只有单点按下
          // 在范围之内
          // 此时包括：上下左右的其它情况，均不做拖动事件的识别，而是做长按事件的识别
          if (currentBitmapWidth <= width) {
            // 判断水平滑动及是否能留一部分给下面
            if (currentBitmapHeight > height) {
              // changePage is true only while the current move is the first one of the gesture.
              if (moveCount == 1) {
                changePage = true;
              } else {
                changePage = false;
              }
              // 此时只能使用上下的移动
              movedDistanceX = 0;
              // The horizontal step was zeroed first, so move() shifts only vertically.
              moveImgInY(event);

            } else {
              // 只有此时才能判断是否需要左右切换界面或者其他的情况
              // 最上面一次的move事件决定是否为changePage的界面
              if (moveCount == 1) {
                changePage = true;
              } else {
                // Nothing is dragged here. Movement only cancels the save, once the drift passes
                // TOUCH_SLOP.
                changePage = false;
                // 检查是否存在够大的移动，存在移动则不需要long事件
                if (Math.abs(checkMovedDistanceX) > TOUCH_SLOP
                      || Math.abs(checkMovedDistanceY) > TOUCH_SLOP)
                  hasChange = true;
              }
            }

          }
          // 完全超出范围
          else {
            // The image is wider than the view, so it is dragged on both axes, each clamped to its
            // edges.
            moveImgInY(event);
            moveImgInX(event);

          }

        }
        // 双点触控时
        else if (event.getPointerCount() == 2) {
          // 改变Status标志
          // 只要涉及到 双指的事件那就不能进行长按
          hasChange = true;
          // 调用此方法，得到中心坐标点
          centerPointBetweenFingers(event);
          // Every two-finger move counts as change, so neither a click nor the save can follow a
          // pinch.
          double fingerDis = distanceBetweenFingers(event);
          // 判断应该缩小还是放大的依据是，第一次进入，一定会满足变大的条件
          if (fingerDis > lastFingerDis) {
            // 变大，放大
            currentStatus = STATUS_ENLARGE;
          } else {
            currentStatus = STATUS_SHRINK;
          }

          // 对比状态的缩放，在限定范围内进行缩放（不小于初始比例，不大于初始比例的4倍）
          if ((currentStatus == STATUS_ENLARGE && totalRatio < 4 * initRatio)
                || (currentStatus == STATUS_SHRINK && totalRatio > initRatio)) {
            // Applied only while inside the range; at the limit, further steps that way are
            // ignored and lastFingerDis stays put. With initRatio 0.5, totalRatio 1.8 and fingers
            // going from 200 to 250, the step is 1.25 and 2.25 is clamped to 2.0.
            float tmpTotalRatio = (float) (fingerDis / lastFingerDis);

            scaledRatio = tmpTotalRatio;

            totalRatio *= tmpTotalRatio;

            // 限定最大的放缩大小
            if (totalRatio > 4 * initRatio)
              totalRatio = 4 * initRatio;
              // 限定最小的放缩大小
            else if (totalRatio < initRatio)
              totalRatio = initRatio;

            invalidate();

            lastFingerDis = fingerDis;
          }

        }
        // 对移动事件的检查有关
        removeOrNotLongClick();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // 2点按下
        if (event.getPointerCount() == 2) {
          // Baseline for the first pinch step.
          lastFingerDis = distanceBetweenFingers(event);
          // 标志已变化
          hasChange = true;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // 本以为一次是，没有考虑到多次的问题。
        if (event.getPointerCount() == 2) {
          // The lifting finger is still counted here, so this runs when going from two fingers to
          // one. Clearing the last position makes the remaining finger re-seed instead of jumping.
          lastXMove = -1;
          lastYMove = -1;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        lastXMove = -1;
        lastYMove = -1;
        this.removeCallbacks(runnable);
        hasChange = false;
        break;
      case MotionEvent.ACTION_UP:
        Log.d("myMessage", "ACTION_UP");
        lastXMove = -1;
        lastYMove = -1;

        // 单击的事件判断
        if (!hasChange && mClickListener != null) {
          // Only a press with no movement, pinch or save counts as a click.
          mClickListener.onClick(this);
        }

        // 取消之前的计时
        this.removeCallbacks(runnable);

        hasChange = false;

        break;
    }

    // Every event is consumed, so the view gets the whole gesture and mClickListener is invoked
    // from here.
    return true;
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // Returning false at an edge lets a scrolling parent take the swipe in that direction.
    if (direction > 0) {
      if (isOnRight)
        return false;
      else
        return true;
    }
    if (isOnLeft)
      return false;
    else
      return true;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    this.mClickListener = l;
  }

  @Override
  public void setOnLongClickListener(View.OnLongClickListener l) {
    this.mLongClickListener = l;
  }

  /**
   * 有关于绘制的方法
   */

  // 按当前状态进行初始化、缩放或移动的绘制
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (sourceBitmap == null || sourceBitmap.isRecycled()) {
      return;
    }
    switch (currentStatus) {
      case STATUS_INIT:
        initBitmap(canvas);
        break;
      case STATUS_ENLARGE:
      case STATUS_SHRINK:
        zoom(canvas);
        return;
      case STATUS_MOVE:
        move(canvas);
        return;
    }
    canvas.drawBitmap(sourceBitmap, matrix, null);
  }

  /**
   * 对Bitmap进行缩放
   * 
   * @param canvas
   */
  private void zoom(Canvas canvas) {

    // Scale is applied around the origin first and the offset is added after, so the offset is in
    // view pixels.
    matrix.reset();
    // 按缩放比例进行缩放
    matrix.postScale(totalRatio, totalRatio);
    // 缩放后的宽高，以及移除的留白
    float translateXSeparate = 0;
    float translateYSeparate = 0;
    float scaledWidth = sourceBitmap.getWidth() * totalRatio;
    // The axis test uses the drawn size from the previous step. An image that was narrower than
    // the view stays centered; otherwise the offset keeps the point under the fingers' center
    // fixed and is clamped to the edges.
    float scaledHeight = sourceBitmap.getHeight() * totalRatio;

    // 只关心宽度的变化时的偏移位置
    // 此处的相应要是 bitmap宽高都大于view宽高
    // 缩放比以上面小的为准
    // 分别考虑
    // 单独宽变换时，中间坐标，相间1个坐标点
    // 短边达到view长度时，此时按固定中心缩放
    if (currentBitmapWidth < width) {
      //设置正中
      translateXSeparate = (width - scaledWidth) / 2;
    }
    // 移动边达到view的宽高时，按中心点缩放
    else {
      // 得到距离来自于，总的来自于 上一次的距离 除了放缩消掉
      // 加上，点2的中心点变化推移的 比例决定 距离边缘
      translateXSeparate = (totalTranslateX * scaledRatio + centerPointX * (1 - scaledRatio));
      // 检查越界问题
      if (translateXSeparate > 0)
        translateXSeparate = 0;
      else if (width - translateXSeparate > scaledWidth)
        translateXSeparate = width - scaledWidth;
    }

    if (currentBitmapHeight < height) {
      translateYSeparate = (height - scaledHeight) / 2;
    } else {
      // Offset -200, center 500 and step 1.1 give -220 - 50 = -270. The point that sat at 500 was
      // 700 into the image, now 770, so it stays at 500.
      translateYSeparate = (totalTranslateY * scaledRatio + centerPointY * (1 - scaledRatio));
      if (translateYSeparate > 0)
        translateYSeparate = 0;
      else if (height - translateYSeparate > scaledHeight)
        translateYSeparate = height - scaledHeight;
    }

    // 放缩结束之后相当于进行了contain移动，进行调一点点比例的移动
    matrix.postTranslate(translateXSeparate, translateYSeparate);

    totalTranslateX = translateXSeparate;
    totalTranslateY = translateYSeparate;

    // Stored for move() and for the next zoom step's axis test.
    currentBitmapWidth = scaledWidth;
    currentBitmapHeight = scaledHeight;

    // An image no wider than the view reports both edges as reached, so canScrollHorizontally
    // returns false both ways.
    isOnLeft = scaledWidth <= width || Math.abs(translateXSeparate) < 10;
    isOnRight = translateXSeparate <= width - scaledWidth + 10;

    canvas.drawBitmap(sourceBitmap, matrix, null);
  }

  /**
   * 移动使用的方法，只要判断是否为第一次进入时的bitmap宽高和view宽高即screen能不能进行contain操作
   * 
   * @param canvas
   */
  private void move(Canvas canvas) {
    // 不是contain可以填满的
    matrix.reset();
    // The pending step is applied once and cleared, so a redraw without a new move does not shift
    // the image again.
    float translateXSeparate = totalTranslateX + movedDistanceX;
    float translateYSeparate = totalTranslateY + movedDistanceY;
    movedDistanceX = 0;
    movedDistanceY = 0;

    // Keeps the scale from the last zoom or fit; only the offset changes.
    matrix.postScale(totalRatio, totalRatio);
    matrix.postTranslate(translateXSeparate, translateYSeparate);

    totalTranslateX = translateXSeparate;
    totalTranslateY = translateYSeparate;

    canvas.drawBitmap(sourceBitmap, matrix, null);
  }

  /**
   * contain初始化bitmap，使其contain屏幕宽高
   * 
   * @param canvas
   */
  private void initBitmap(Canvas canvas) {
    if (sourceBitmap == null || sourceBitmap.isRecycled()) {
      return;
    }
    float tempRatio;
    matrix.reset();
    totalTranslateX = 0;
    totalTranslateY = 0;
    int bitmapWidth = sourceBitmap.getWidth();
    int bitmapHeight = sourceBitmap.getHeight();

    // 初始化的时候，对initRatio进行初始化，只做一次
    // bitmap 小于 screen时
    // 大于 screen时并且差值相差大的那一个对齐
    if (bitmapWidth <= width && bitmapHeight <= height) {
      // Both ratios are at least 1 here, and the smaller one wins, so the image grows until one
      // side meets the view. View 1000 by 2000 with a 500 by 500 bitmap gives 2 and 4, so ratio 2,
      // a 1000 by 1000 image and a Y offset of 500.
      float widthTemp = width / (bitmapWidth * 1.0f);
      float heightTemp = height / (bitmapHeight * 1.0f);
      if (widthTemp > heightTemp) {
        tempRatio = heightTemp;
        // 放大按fixed center
        matrix.postScale(tempRatio, tempRatio);
        float translateSeparate = (width - (bitmapWidth * tempRatio)) / 2;
        matrix.postTranslate(translateSeparate, 0);
        totalTranslateX = translateSeparate;

      } else {
        tempRatio = widthTemp;

        matrix.postScale(tempRatio, tempRatio);
        float translateSeparate = (height - (bitmapHeight * tempRatio)) / 2;
        matrix.postTranslate(0, translateSeparate);
        totalTranslateY = translateSeparate;
      }

    }
    // 但是这里也不能这样处理， 因为 对于之前的相减，如果差值差别特别大但是另一边还是不能contain???
    // 总结发现，如果差值大了，就优先contain短边
    else {
      // This compares the ratios and takes the smaller one. View 1000×200 and bitmap 2000×1000 give
      // 0.5 for width and 0.2 for height, so the ratio is 0.2 and the width is 400. The X offset
      // then comes out at 300.
      if (width / (bitmapWidth * 1.0f) < height / (bitmapHeight * 1.0f)) {
        tempRatio = width / (bitmapWidth * 1.0f);

        matrix.postScale(tempRatio, tempRatio);
        float translateSeparate = (height - (bitmapHeight * tempRatio)) / 2;
        matrix.postTranslate(0, translateSeparate);
        totalTranslateY = translateSeparate;

      } else {
        tempRatio = height / (bitmapHeight * 1.0f);

        matrix.postScale(tempRatio, tempRatio);
        float translateSeparate = (width - (bitmapWidth * tempRatio)) / 2;
        matrix.postTranslate(translateSeparate, 0);
        totalTranslateX = translateSeparate;
      }
    }

    // The fitted ratio becomes both the current scale and the pinch floor, with four times it as
    // the ceiling. It is recomputed whenever STATUS_INIT is drawn.
    totalRatio = initRatio = tempRatio;
    currentBitmapWidth = initRatio * bitmapWidth;
    currentBitmapHeight = initRatio * bitmapHeight;

    canvas.drawBitmap(sourceBitmap, matrix, null);
  }

  /**
   * 两指之间的距离
   * 
   * @param event
   * @return
   */
  private double distanceBetweenFingers(MotionEvent event) {
    float disX = Math.abs(event.getX(0) - event.getX(1));
    float disY = Math.abs(event.getY(0) - event.getY(1));

    return Math.sqrt(disX * disX + disY * disY);
  }

  /**
   * 计算多点触碰中心点坐标
   * 
   * @param event
   */
  private void centerPointBetweenFingers(MotionEvent event) {
    // 只要有触碰点就可以得到【中心点】
    float xPoint0 = event.getX(0);
    float yPoint0 = event.getY(0);

    float xPoint1 = event.getX(1);
    float yPoint1 = event.getY(1);

    // Midpoint of the first two pointers, the anchor that zoom() keeps fixed.
    centerPointX = (xPoint0 + xPoint1) / 2;
    centerPointY = (yPoint0 + yPoint1) / 2;

  }

  @Override
  protected void finalize() {
    // Recycles the bitmap if the view is collected while still holding one.
    if (sourceBitmap != null) {
      sourceBitmap.recycle();
    }
  }

}
