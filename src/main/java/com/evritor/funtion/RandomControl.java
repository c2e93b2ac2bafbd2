/*
 * Picks count distinct random ints in [0, bound) by redrawing repeats; the loop ends only when
 * count is at most bound.
 */
package com.evritor.funtion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;


public class RandomControl
{
  public static List<Integer> randomDistinctInts(int count, int bound)
  {
    List<Integer> values = new ArrayList<Integer>();
    int tempValue;
    Random random = new Random();
    for (int i = 0; i < count; i++)
    {
      do
      {
        tempValue = random.nextInt(bound);
      }
      while (values.contains(tempValue));
      values.add(tempValue);
    }
    return values;
  }
}
