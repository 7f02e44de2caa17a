/*
 * The rewards screen base under the name RewardsFragment imports.
 */
package rewards

typealias RewardsBaseFragment<VB> = BindingFragment<VB>
