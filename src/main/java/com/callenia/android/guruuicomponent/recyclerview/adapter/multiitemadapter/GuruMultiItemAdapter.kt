/*
 * A multi-type list adapter built on BaseQuickAdapter, where each MultiItemAdapterEntity carries
 * its item type and the means to build its view and holder. Every data-setting override first
 * records the incoming entities in creatorCache, keyed by item type, and then calls the base
 * class. When a holder is needed, onCreateDefViewHolder builds the view and holder from that
 * cache. convert then passes the entity's dataEntity to GuruViewHolder.bind. Holder constructors
 * found by reflection are kept per class in ctorCache.
 */
package com.callenia.android.guruuicomponent.recyclerview.adapter.multiitemadapter

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruLoadMoreFooter
import com.callenia.android.guruuicomponent.recyclerview.adapter.GuruViewHolder
import java.lang.reflect.Constructor
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/**
 * Item types that are not registered fall back to the feedsflow_fallback layout. When adapterScope
 * is given, it replaces the scope of each holder built from a creator.
 */
open class GuruMultiItemAdapter(
    private val adapterScope: CoroutineScope? = null,
) : BaseQuickAdapter<MultiItemAdapterEntity<*>, GuruViewHolder>(R.layout.feedsflow_fallback) {
    init {
        setLoadMoreView(GuruLoadMoreFooter())
    }

    override fun convert(helper: GuruViewHolder, item: MultiItemAdapterEntity<*>?) {
        helper.bind(item?.dataEntity)
    }

    /**
     * Keyed by itemType and filled only by updateMVMap. Entries are never removed, so a type stays
     * registered after its data is gone.
     */
    private val creatorCache = ArrayMap<Int, ViewHolderCreator>()

    override fun getItemViewType(position: Int): Int {
        // Adapter positions count header rows, so with one header, position 3 reads data index 2.
        // A null from getItem, as for header or footer rows, falls back to the base type.
        return getItem(position - headerLayoutCount)?.itemType ?: super.getItemViewType(position)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): GuruViewHolder {
        val creator = creatorCache[viewType]
        // Types with no registered creator, such as header and footer types, take the base path,
        // and the result is cast to GuruViewHolder.
        if (creator == null) {
            return super.onCreateDefViewHolder(parent, viewType) as GuruViewHolder
        } else {
            // The view is null when the parent or its context is null, or when the entity gave no
            // factory, layout or view class. createHolder then receives null.
            val view = parent?.let { p -> p.context?.let { creator.createView?.invoke(it, p) } }
            return creator.createHolder(view).also {
                // Without an adapter scope, the holder keeps the scope it took from its own
                // context.
                if (adapterScope != null) {
                    it.adapterScope = adapterScope
                }
            }
        }
    }

    override fun setNewData(data: MutableList<MultiItemAdapterEntity<*>>?) {
        // Registration must come before super, because the base call can trigger holder creation
        // for these types.
        updateMVMap(data)
        super.setNewData(data)
    }

    override fun setNewDiffData(diffResult: DiffUtil.DiffResult, newData: MutableList<MultiItemAdapterEntity<*>>) {
        updateMVMap(newData)
        super.setNewDiffData(diffResult, newData)
    }

    override fun setNewDiffData(baseQuickDiffCallback: BaseQuickDiffCallback<MultiItemAdapterEntity<*>>, detectMoves: Boolean) {
        updateMVMap(baseQuickDiffCallback.newList)
        super.setNewDiffData(baseQuickDiffCallback, detectMoves)
    }

    override fun addData(position: Int, data: MultiItemAdapterEntity<*>) {
        updateMVMap(listOf(data))
        super.addData(position, data)
    }

    override fun addData(data: MultiItemAdapterEntity<*>) {
        updateMVMap(listOf(data))
        super.addData(data)
    }

    override fun addData(position: Int, newData: MutableCollection<out MultiItemAdapterEntity<*>>) {
        updateMVMap(newData)
        super.addData(position, newData)
    }

    override fun addData(newData: MutableCollection<out MultiItemAdapterEntity<*>>) {
        updateMVMap(newData)
        super.addData(newData)
    }

    override fun setData(index: Int, data: MultiItemAdapterEntity<*>) {
        updateMVMap(listOf(data))
        super.setData(index, data)
    }

    override fun replaceData(data: MutableCollection<out MultiItemAdapterEntity<*>>) {
        updateMVMap(data)
        super.replaceData(data)
    }

    private data class ViewHolderCreator(
        val createView: ((context: Context, parent: ViewGroup) -> View)?,
        val createHolder: (view: View?) -> GuruViewHolder
    )

    private val ctorCache = ArrayMap<KClass<*>, Constructor<*>>()
    /**
     * Only the first entity seen for an itemType defines its creator. Later entities of the same
     * type with a different layout or holder are ignored.
     */
    private fun updateMVMap(data: Collection<MultiItemAdapterEntity<*>>?) {
        data?.forEach {
            if (!creatorCache.containsKey(it.itemType)) {
                val layoutRes = it.layoutRes
                val viewClass = it.viewClass
                val viewFactory = it.viewFactory
                val viewHolderClass = it.viewHolderClass
                val itemType = it.itemType
                // The view source is chosen in this order: viewFactory, then layoutRes inflated
                // against the parent without attaching, then viewClass built with the Context
                // alone. viewHolderFactory wins over the holder class.
                creatorCache[itemType] = ViewHolderCreator(
                    createView = if (viewFactory != null) {
                        { context: Context, _: ViewGroup ->
                            viewFactory(context)
                        }
                    } else if (layoutRes != null) {
                        { context: Context, parent: ViewGroup ->
                            LayoutInflater.from(context).inflate(layoutRes, parent, false)
                        }
                    } else if (viewClass != null) {
                        { context: Context, _: ViewGroup ->
                            (viewClass as KClass<View>).instantiateWithReflection(context)
                        }
                    } else {
                        null
                    },
                    createHolder = it.viewHolderFactory ?: { view ->
                        viewHolderClass.resolveConstructor().newInstance(view) as GuruViewHolder
                    }
                )
            }
        }
    }

    /**
     * Picks the first declared constructor whose parameter count equals the argument count and
     * whose parameter types accept each non-null argument. With the single Context used here, a
     * View's (Context) constructor matches and a (Context, AttributeSet) one does not. If nothing
     * matches, requireNotNull throws IllegalArgumentException with the candidate signatures.
     */
    private fun <T : Any> KClass<T>.instantiateWithReflection(vararg args: Any?): T {
        val javaClass = java

        // 1. 获取所有可能的构造器
        val constructors = javaClass.declaredConstructors

        // 2. 使用参数数量和类型进行精确匹配
        val matchingConstructor = constructors.firstOrNull { constructor ->
            val paramTypes = constructor.parameterTypes

            // 参数数量匹配
            if (paramTypes.size != args.size) {
                return@firstOrNull false
            }

            // 参数类型兼容性检查
            args.indices.all { index ->
                val arg = args[index]
                val paramType = paramTypes[index]

                when {
                    arg == null -> true // null 可以匹配任何参数类型
                    else -> paramType.isAssignableFrom(arg.javaClass)
                }
            }
        }

        // 3. 处理未找到匹配构造器的情况
        requireNotNull(matchingConstructor) {
            "No matching constructor found for ${this.qualifiedName} with args(${args.joinToString { it?.javaClass?.simpleName ?: "null" }}).\n" +
                    "Candidates:\n    " + javaClass.declaredConstructors.joinToString("\n    ") {
                "${this.simpleName}(${it.parameterTypes.joinToString { p -> p.name }})"
            }
        }

        // 4. 执行实例化
        return (matchingConstructor.apply { isAccessible = true }.newInstance(*args) as T)
    }

    private fun <T : Any> KClass<T>.resolveConstructor(): Constructor<*> {
        // Takes whichever constructor comes first in declaredConstructors without checking its
        // parameters. createHolder's newInstance(view) therefore succeeds only when that
        // constructor accepts a single View. The result is cached so reflection runs once per
        // holder class.
        return ctorCache.getOrPut(this) {
            val constructor = java.declaredConstructors
                .firstOrNull()
                ?: throw IllegalArgumentException("No constructor found for ${this.qualifiedName}")

            constructor.apply {
                isAccessible = true
            }
        }
    }
}
