/*
 * Maps grid coordinates to an index into a list of choices, always giving the same index for the
 * same position. One constructor builds the indices 0 to n-1 from a count, one takes the list as
 * given, and one also takes per-index percentages and turns them into cumulative steps.
 * getIndexForPositionWithPercentage uses those steps for a weighted pick and otherwise falls back
 * to the unweighted hash in getIndexForPosition.
 */
package com.draviria.animaltown.util;

import com.draviria.animaltown.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PositionModel {
    private static Map<Integer,Integer> hashmap = new HashMap<Integer,Integer>();
    public PositionModel(int numberOfIndices)
    {
        indexList = new ArrayList<Integer>();
        
        for(int k = 0; k < numberOfIndices; k++)
        {
        	indexList.add(k);
        }
    }
    
    public PositionModel(List<Integer> indexList)
    {
        this.indexList = indexList;
    }
    
    public PositionModel(List<Integer> indexList, List<Integer> indexPercentageList)
    {
        this.indexList = indexList;
        this.indexPercentageList = indexPercentageList;
        
        indexPercentageStepList = new ArrayList<Integer>();
        // Running total of the percentages. For example {20,20,20,20,5,5,5,5} gives steps
        // 20,40,60,80,85,90,95,100.
        Float sum = 0.0f;
        for(Integer indexPercentage : this.indexPercentageList)
        {
            sum += indexPercentage;
            indexPercentageStepList.add(sum.intValue());
        }
    }

    
    public int getLinearIndexForPosition(int pos, int step)
    {
        int val = 1;
        // When percentages were given this method always returns 1.
        if (indexPercentageList == null)
        {
            int modulo = indexList.size();
            // Uses pos/2, and the double modulo keeps negative positions in range. For pos=-3 and
            // size 4: -3/2 is -1, -1%4 is -1, adding 4 gives 3, and 3%4 is 3.
            val = ((pos/2) % modulo + modulo) % modulo;
        }
        return val;
    }

    
    public int getCustomIndexForPosition(int x, int y)
    {
        System.out.println("tracer42:: (" + x + ", " + y + ")");
        // den is half the water border image count. p comes from x/2 and falls in [0, den). q
        // alternates between 0 and 1 with the parity of (y+1)/2, and an even q selects the upper
        // half, p+den.
        int den = Config.getWATER_BORDER_IMAGE_COUNT() / 2;
        int p = ((x / 2) % den);
        int q = Math.abs((((y+1) / 2) % 2) );
        
        // Java's % keeps the sign of x, so negative x is shifted back into range. With den=4 and
        // x=-6: -3%4 is -3, plus 4 gives 1, and y=0 gives q=0, so the result is 5.
        if (p < 0) p = p + den;
        System.out.println("tracer42: processed: (" + p + ", " + q + ")");
        
        return (q % 2 == 0) ? (p + den) : p; 
    }
    
    public int getIndexForPosition(int x, int y)
    {
        // Fixed polynomial of x divided by |x|+|y|, used as a position hash. For x=1, y=1: (31*196
        // + 5 + 7 + 67)/2 + 2 truncates to 3079, and with 8 indices 3079 mod 8 gives 7.
        int function = (int) (( (31 * Math.pow(x + 13, 2)) + 5*x + 7*y + 67) / (Math.abs(x) + Math.abs(y)) + 2);
        return (indexPercentageList == null) ? ((function % indexList.size() + indexList.size()) % indexList.size()) : 1;
    }
    
    public int getIndexForPositionWithPercentage(int x, int y)
    {
        if (indexPercentageStepList != null)
        {
            // Result is reduced mod 100 to compare against the cumulative steps. For x=1, y=1:
            // (31*4 + 1 + 1 + 2077)/3 truncates to 734, so function is 34.
            int function = ((int) ((( (31 * Math.pow(x + 1, 2)) + x + y + 2077) / (Math.abs(x) + Math.abs(y) + 1) ) )) % 100;
            
            for (Integer indexPercentageStep : indexPercentageStepList)
            {
                // The first step not below function wins. With the sample steps, 34 falls under
                // 40, which gives index 1.
                if (function <= indexPercentageStep)
                {
                    // indexOf returns the first equal step, so an entry with a zero percentage,
                    // which repeats the previous step, is never picked.
                    return indexPercentageStepList.indexOf(indexPercentageStep);
                }
            }
            // Reached only when function exceeds the last cumulative step, for example when the
            // percentages add up to less than 100.
            return 0;
        }
        else return getIndexForPosition(x, y);
    }
    
    private List<Integer> indexList;
    private List<Integer> indexPercentageList;
    
    private List<Integer> indexPercentageStepList;
    
    /**
     * Prints the weighted index for odd coordinates 1 to 11 in both axes, using the sample weights
     * above.
     */
    public static void main(String[] args) 
    {
    	Integer[] indexList = {0, 1, 2, 3, 4, 5, 6, 7};
    	Integer[] indexPercentageList = {20, 20, 20, 20, 5, 5, 5, 5};
    	PositionModel p = new PositionModel(Arrays.asList(indexList), Arrays.asList(indexPercentageList));
    	
    	for (int x = 1; x < 13; x += 2)
    	{
    		for (int y = 1; y < 13; y += 2)
    		{
    			System.out.println("pos: [" + x + "," + y + "]: " + p.getIndexForPositionWithPercentage(x, y));
    		}
    	}
    	System.out.println("");
    }
    
}
