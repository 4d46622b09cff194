/*
 * Picks camera preview and picture sizes from the lists the camera reports. One path takes the
 * narrowest size wider than the screen whose width-to-height ratio is close to 1.3; the other
 * takes an exact requested size, falling back to the closest ratio among sizes at least 800 wide.
 * Sorting is by width alone through the shared comparator.
 */
package app.imaging;

import android.hardware.Camera;
import android.hardware.Camera.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSizeChooser {
	  private final SizeComparator comparator= new SizeComparator();
	  private static CameraSizeChooser instance = null;
	  private CameraSizeChooser(){
		  
	  }
	  /**
	   * Lazily creates the single instance, without any locking.
	   */
	  public static CameraSizeChooser getInstance(){
		  if(instance==null){
			  instance = new CameraSizeChooser();
		  }else{
			  return instance;
		  }
		return instance;
		  
	  }

	  
	  public Size chooseBestPreviewSize(List<Camera.Size> sizeList,int screenWidth) {
			Size bset=null;
			float defRate=1.3f;
			// Sorts the caller's own list in place by ascending width, so the first match is the
			// narrowest qualifying size.
			Collections.sort(sizeList, this.comparator);
			for(int i=0;i<sizeList.size();i++){
				bset=sizeList.get(i);
				// Ratios from 1.1 to 1.5 pass; if none qualifies the loop ends on the last, widest
				// size, and an empty list gives null.
				if(bset.width>screenWidth&&matchesAspectRatio(bset, defRate)){
					break;
				}
			}
			return bset;
		}
	  public Size chooseBestPictureSize(List<Camera.Size> sizeList,int screenWidth) {
			Size bset=null;
			float defRate=1.3f;
			Collections.sort(sizeList, this.comparator);
			for(int i=0;i<sizeList.size();i++){
				bset=sizeList.get(i);
				if(bset.width>screenWidth&&matchesAspectRatio(bset, defRate)){
					break;
				}
			}
			return bset;
		}
	  
	  /**
	   * Takes height before width; with <= a later size wins a tie on ratio, and null comes back
	   * when no size is at least 800 wide.
	   */
	  public  Size findBestSize(int wishHeight,int wishWidth,List<Size> sizeList) {
		  Size bset = null;
		    for(Size size:sizeList){
		    	if(size.width==wishWidth&&size.height==wishHeight){
		    		return size;
		    	}
		    }
		    
		    // no exact match: take the closest aspect ratio among sizes at least 800 wide
		    float ratio = (float) wishWidth / wishHeight;
		    float deltaRatio = Float.MAX_VALUE;
		    for(Size size:sizeList){
		    	float curRate = (float) size.width/size.height;
		    	float newRate = Math.abs(ratio-curRate);
		    	if(size.width>=800&&newRate<=deltaRatio){
		    		deltaRatio = newRate;
		    		bset = size;
		    	}
		    }
		    return  bset;
		}
	  /**
	   * deviation is the target ratio and the tolerance is fixed at 0.2: 1280 by 960 gives 1.333,
	   * off by 0.033, so true; 1920 by 1080 gives 1.778, off by 0.478, so false.
	   */
	  public   boolean matchesAspectRatio(Camera.Size size, float deviation){
		  return Math.abs(((float)size.width/size.height) - deviation) <= 0.2;
	  }
	  public class SizeComparator implements Comparator{

		@Override
		public int compare(Object lhs, Object rhs) {
			Size leftSize = (Size) lhs;
			Size rightSize = (Size) rhs;
			return compareWidth(leftSize, rightSize);
		}
		public int compareWidth(Size size1, Size size2) {
			if (size1.width == size2.width) {
				return 0;
			} else if (size1.width > size2.width) {
				return 1;
			} else {
				return -1;
			}
		}
	  }

}
