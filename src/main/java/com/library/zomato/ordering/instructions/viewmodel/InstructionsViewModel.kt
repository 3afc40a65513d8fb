package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

/**
 * The instructions screen of one cart item: the instruction being written, the choices that fill
 * it in, and the actions their taps run.
 */
class InstructionsViewModel : ViewModel() {

    val instructionLD = MutableLiveData<String>()
    val itemsLD = MutableLiveData<List<ChooseSnippetItemData>>()
    val actionLD: MutableLiveData<ActionItemData> = SingleLiveEvent()

    /** The uuid of the cart item the instruction is for. */
    var itemUuid: String? = null
        private set

    fun init(uuid: String?, instruction: String?, choices: List<String>) {
        if (itemUuid != null) return
        itemUuid = uuid
        instructionLD.value = instruction.orEmpty()
        itemsLD.value = choices.map { ChooseSnippetItemData(it, TextData(it), isSelected = parts(instruction).any { p -> p.equals(it, true) }) }
    }

    /** A picked choice is added to the instruction; picking it again takes it out. */
    fun onChooseSnippetItemClicked(item: ChooseSnippetItemData) {
        val text = item.title?.text ?: return
        val parts = parts(instructionLD.value).toMutableList()
        val selected = parts.none { it.equals(text, true) }
        if (selected) parts.add(text) else parts.removeAll { it.equals(text, true) }
        item.isSelected = selected
        instructionLD.value = parts.joinToString(SEPARATOR)
        itemsLD.value = itemsLD.value
    }

    fun handleClickAction(action: ActionItemData?) {
        action?.let { actionLD.value = it }
    }

    /** [text] as the item's instruction, keyed by its uuid the way the cart saves instructions. */
    fun saveInstruction(text: String): HashMap<String, InstructionData> {
        instructionLD.value = text.trim()
        return hashMapOf(itemUuid.orEmpty() to InstructionData(text.trim()))
    }

    private fun parts(text: String?) = text.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    companion object {
        private const val SEPARATOR = ", "
    }
}
