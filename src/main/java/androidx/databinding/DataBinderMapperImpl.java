/*
 * Merges the app's generated binding mapper into the data-binding lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new aili.we.zal.engthchar.xa.AppDataBinderMapper());
  }
}
