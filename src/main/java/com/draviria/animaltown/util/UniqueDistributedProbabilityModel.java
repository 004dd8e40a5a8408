package com.draviria.animaltown.util;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

/**
 * Draws indices without replacement. Each draw removes the chosen weight from the caller's list
 * and shrinks the range. Returned indices are positions in the current, shrunken list.
 */
public class UniqueDistributedProbabilityModel
{
	private static final float DEFAULT_MAX_INDEX = 100;
	protected static Random random = new Random(java.lang.System.currentTimeMillis());
	
	private boolean normalized = false;
	private float maxIndex; // upper bound of the selection range, reduced by the amount removed by each index.
	private List<Float> probabilityDist;
	private int PDLength; // probability distribution length
		
	public UniqueDistributedProbabilityModel(List<Float> probabilityDistribution, boolean autoNormalize)
	{
		this.probabilityDist = probabilityDistribution;
		this.normalized = autoNormalize;
		
		if(autoNormalize)
		{
			maxIndex = 0;
			
			for(float val : probabilityDistribution)
			{
				maxIndex += val;
			}
		}
		
		else
		{
			// Without normalization the range starts at 100. If the weights add up to less than
			// that, draws past their sum return -1.
			maxIndex = DEFAULT_MAX_INDEX;
		}
		
		PDLength = probabilityDistribution.size();
	}

	public int getNextIndex()
	{
		int listPosition = 0; // index of the probability in the probability array
		float startIndex = 0.0f, endIndex; // start index of the probability range
		
		// Example: weights 50,30,20 with a draw of 60 fall in [50,80), so 1 is returned. The list
		// becomes 50,20 and the range becomes 70.
		float selectedIndex = random.nextFloat() * maxIndex;
		float probability;
		
		for(int i = 0; i < PDLength; i++)
		{
			probability = probabilityDist.get(i);
			endIndex = startIndex + probability;
			
			 // not including endIndex in range checking because if the selected index is actually equal to the end index of the
			 // current probability then it is start index of the next probability in the list, i.e. startIndex of the next iteration.
			// so the check for selectedIndex is satisfied at the next iteration.
			if(selectedIndex >= startIndex && selectedIndex < endIndex)
			{
				removeAppearedIndex(startIndex, endIndex, listPosition);
				return listPosition;
			}
			
			else
			{
				startIndex = endIndex;
				listPosition++;
			}
		}
		
		return -1; // selected index fell outside every probability range
	}
	
	private void removeAppearedIndex(float startIndex, float endIndex, int listPosition)
	{
		float length = endIndex - startIndex;
		maxIndex -= length;
		probabilityDist.remove(listPosition);
        PDLength--;
		
	}
	
	/**
	 * Returned weights are appended at the end, so their positions differ from the original order.
	 */
	public void addProbabilitiesBackToDpmUsingFloatList(List<Float> list) {
	       for (Float probability : list) {
	           probabilityDist.add(probability);
	           maxIndex += probability;
	       }
	       PDLength = probabilityDist.size();
	}
	
	public void addProbabilitiesBackToDpmUsingObjectField(List<Object> list, String field) {
	       for (Object obj : list) {
               try {
                   Field probabilityField = obj.getClass().getField(field);
                   // Objects without a public field of that name, or whose field cannot be read as
                   // an int, are skipped without notice.
                   float probability = probabilityField.getInt(obj);
                   probabilityDist.add(probability);
                   maxIndex += probability;
               } catch (Exception e) {
                   
               }
           }
	       PDLength = probabilityDist.size();
    }
}
