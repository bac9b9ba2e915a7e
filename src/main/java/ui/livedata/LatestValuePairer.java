/*
 * Function1 callback that joins an incoming value with the value read through d() on the held H_2
 * into a kotlin Pair and passes it to the SingleLiveEvent's j, returning Unit.
 */
package ui.livedata;

import androidx.lifecycle.H_2;

import livedata.SingleLiveEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Pareia o valor atual de um LiveData com o último valor de outro LiveData mais recente. */
public final class LatestValuePairer implements Function1 {
    public final H_2 $latestSecondLiveValue;
    public final SingleLiveEvent $result;
	public final int index;

    public LatestValuePairer(SingleLiveEvent result, H_2 latestSecondLiveValue, int index) {
		this.index = index;
        $result = result;
        $latestSecondLiveValue = latestSecondLiveValue;
    }

    @Override
    public Object invoke(Object it) {
		// Index 0 puts the incoming value first in the Pair and the held value second; any other
		// index reverses the order, with the held value first.
		switch (index) {
			case 0: {
				Object firstLiveValue = it;
        		H_2 latestSecondLiveData = this.$latestSecondLiveValue;
        		SingleLiveEvent result = this.$result;
        		Object latestSecondValue = latestSecondLiveData.d();
        		Pair pair = new Pair(firstLiveValue, latestSecondValue);
        		result.j(pair);
        		return Unit.INSTANCE;
			}
			default: {
				Object secondLiveValue = it;
        		H_2 latestFirstLiveData = this.$latestSecondLiveValue;
        		SingleLiveEvent result = this.$result;
        		Object latestFirstValue = latestFirstLiveData.d();
				Pair pair = new Pair(latestFirstValue, secondLiveValue);
				result.j(pair);
				return Unit.INSTANCE;
			}
		}
    }
}
