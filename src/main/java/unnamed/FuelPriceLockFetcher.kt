/*
 * Reads stored fuel price locks on the io dispatcher and wraps the outcome. It returns EmptyResult
 * when no row exists, SuccessResult with the first row mapped to a domain FuelPriceLock, and
 * ErrorResult carrying any exception.
 */
package unnamed

import android.os.CancellationSignal
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.domain.models.fuels.FuelPriceLock

public class FuelPriceLockFetcher(val offerRepo:LoyaltyOffersRepository) : BaseUseCase<Unit, Any?>(CoroutineDispatchers.io) {


override suspend fun execute(vararg params:Unit): Any?{
return this.fetchPriceLock()


} 

public suspend fun fetchPriceLock():Any? { 
 try{
val dao = this.offerRepo.fuelPriceDao
val query = SqlQuery.acquire(0, "SELECT * FROM FuelPriceLock")
val signal = CancellationSignal()
val callable = DaoCallable(3, dao, query)
val list = QueryRunner.execute(dao.database, signal, callable) as List<*>
if(list.isEmpty()){
return EmptyResult()
}
// Only the first row is mapped; the query has no ORDER BY.
val lock:FuelPriceLock = NavigationHelper.toDomain(list.first() as SvFuelPriceLock)
return SuccessResult(lock)
}
catch(e:java.lang.Exception){
return ErrorResult(null, e)
}

}
}
