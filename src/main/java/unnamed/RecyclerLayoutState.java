/*
 * Tracks the cursor of a RecyclerView layout pass: the next adapter position, the step direction,
 * and whether views come from a scrap list or the recycler. nextView hands out one view per call
 * and advances currentPosition, which then shows where the next view will come from.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RecyclerLayoutState {
   public boolean isPreLayout;
   public boolean isValid;
   public int availableSpace;
   public int currentPosition;
   public int extraSpace = 0;
   public int itemDirection;
   public int lastScrollDelta;
   public int offset;
   public int scrapCount;
   public List scrapList = null;
   public int scrollDirection;
   public int scrollOffset;

   // Moves the current position to the closest scrapped item ahead in the layout direction, or -1 if none.
   public final void updatePositionFromScrap(View ignoredView) {
      int size = this.scrapList.size();
      View closest = null;
      int closestDistance = Integer.MAX_VALUE;

      for(int index = 0; index < size; ++index) {
         View itemView = ((RecyclerView.ViewHolder)this.scrapList.get(index)).itemView;
         ItemLayoutParams params = (ItemLayoutParams)itemView.getLayoutParams();
         if (itemView != ignoredView && !params.viewHolder.isRemoved()) {
            // Multiplying by itemDirection makes items behind the cursor negative, so they are
            // skipped. For example, position 5 with direction -1 and scrap positions 3 and 7 gives
            // distances 2 and -2, and 3 is chosen.
            int distance = (params.viewHolder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
            if (distance >= 0 && distance < closestDistance) {
               closest = itemView;
               // An exact match cannot be beaten, so the search stops.
               if (distance == 0) {
                  break;
               }

               closestDistance = distance;
            }
         }
      }

      if (closest == null) {
         this.currentPosition = -1;
      } else {
         this.currentPosition = ((ItemLayoutParams)closest.getLayoutParams()).viewHolder.getLayoutPosition();
      }
   }

   public final View nextView(RecyclerView.Recycler recycler) {
      List scrap = this.scrapList;
      // With a scrap list, only a scrapped view at exactly currentPosition is returned, never a
      // removed one; null means no such view remains.
      if (scrap != null) {
         int size = scrap.size();

         for(int index = 0; index < size; ++index) {
            View itemView = ((RecyclerView.ViewHolder)this.scrapList.get(index)).itemView;
            ItemLayoutParams params = (ItemLayoutParams)itemView.getLayoutParams();
            if (!params.viewHolder.isRemoved() && this.currentPosition == params.viewHolder.getLayoutPosition()) {
               this.updatePositionFromScrap(itemView);
               return itemView;
            }
         }

         return null;
      } else {
         // Without scrap, the view comes from the recycler and the cursor steps one item in
         // itemDirection.
         View itemView = recycler.k(this.currentPosition, Long.MAX_VALUE).itemView;
         this.currentPosition += this.itemDirection;
         return itemView;
      }
   }
}
