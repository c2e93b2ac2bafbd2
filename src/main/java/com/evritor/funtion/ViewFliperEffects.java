/*
 * Wraps one ViewFlipper of an activity together with two pairs of animations, loaded once in the
 * constructor. showChildWithAnimation applies the first pair and jumps to child 1. showChildOrNext
 * applies the second pair and goes to a given child or to the next one. The flipper keeps
 * whichever pair was set last, so each call sets its own pair before switching.
 */
package com.evritor.funtion;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.evritor.collagelibs.R;


public class ViewFliperEffects
{
  private Activity activity;
  private ViewFlipper flipper;
  /**
   * In/out pair used only by showChildWithAnimation.
   */
  private Animation outAnimation;
  private Animation inAnimation;
  /**
   * In/out pair used only by showChildOrNext.
   */
  private Animation nextOutAnimation;
  private Animation nextInAnimation;

  /**
   * Selects which animation resources the constructor loads. It is set to 0 there, which picks the
   * left/right translation set.
   */
  private int animStyle = 0;

  public ViewFliperEffects(Activity activity,int resId)
  {
    this.activity = activity;
    animStyle = 0;
    // The view with resId must be a ViewFlipper or the cast throws. If the id is absent, the field
    // is null and every later call throws.
    flipper = (ViewFlipper) activity.findViewById(resId);

    if (animStyle == 0)
    {
      inAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans_in_animation_left);
      outAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans_out_animation_left);
      nextInAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans_in_animation_right);
      nextOutAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans_out_animation_right);
    }
    else if (animStyle == 4)
    {
      inAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.bottobar_in_animation);
      outAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.bottobar_out_animation);
      nextInAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.bottobar_in_animation);
      nextOutAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.bottobar_out_animation);
    }
    else if (animStyle == 1)
    {
      inAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans2_in_animation_left);
      outAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans2_out_animation_left);
      nextInAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans2_in_animation_right);
      nextOutAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.trans2_out_animation_right);
    }
    else if (animStyle == 3)
    {
      inAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.fadeout);
      outAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.fadein);
      nextInAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.fadeout);
      nextOutAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.fadein);
    }
    else if (animStyle == 2)
    {
      inAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.scale_in_vf);
      outAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.scale_out_vf);
      nextInAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.scale_in_vf);
      nextOutAnimation = AnimationUtils.loadAnimation(this.activity,R.anim.scale_out_vf);
    }
  }

  
  final public void showChildWithAnimation()
  {
    flipper.setInAnimation(inAnimation);
    flipper.setOutAnimation(outAnimation);
    // Index 1 is the second child; ViewAnimator wraps an index past the last child back to 0.
    flipper.setDisplayedChild(1);
  }
  final public void showChildOrNext(int index)
  {
    flipper.setInAnimation(nextInAnimation);
    flipper.setOutAnimation(nextOutAnimation);
    // -1 means no index: showNext moves one child on, wrapping from the last to the first.
    if(index!=-1)
    {
      flipper.setDisplayedChild(index);
    }
    else
    {
      flipper.showNext();
    }
  }
  
  
  final public int getDisplayedChild()
  {
    return flipper.getDisplayedChild();
  }
  final public ViewFlipper getFlipper()
  {
    return flipper;
  }
}
